/*
 * Small static helpers for external storage: a mount check, the root path, an existence check,
 * reading a stream to text, and deleting a folder tree under the root.
 */
package com.cynonex.zhanggui.io;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * SD卡上的文件操作
 */
public class FileUtils {

	public static boolean isMountSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * SD卡根目录, 以"/"结尾
	 */
	public static String getSDCardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	/**
	 * @param filePath 完整路径
	 */
	public static boolean checkFileExists(String filePath) {
		return new File(filePath).exists();
	}

	/**
	 * 读出流的全部内容(UTF-8)并关闭流; 读取失败返回null
	 */
	public static String readInStream(InputStream in) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// Decodes once at the end, so a multi-byte character split across two 4096-byte reads
			// stays whole.
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 删除SD卡根目录下的文件夹及其中的全部文件
	 * @param dirName SD卡下的文件夹, 如"/lotedemo/Log/"
	 * @return 文件夹存在且已删除时为true
	 */
	public static boolean deleteDirectory(String dirName) {
		File dir = new File(getSDCardPath(), dirName);
		if (!dir.isDirectory()) {
			return false;
		}
		return deleteAll(dir);
	}

	private static boolean deleteAll(File file) {
		// Deletes depth-first because a folder that still holds files cannot be deleted; for a
		// plain file listFiles gives null and only the file itself goes.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteAll(child);
			}
		}
		return file.delete();
	}
}
