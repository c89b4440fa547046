/*
 * Returns a per-install identifier kept in a file named INSTALLATION under the app's files
 * directory, writing a random UUID first when the file is absent. The result is cached in a static
 * field. The method is synchronized, so concurrent first calls cannot both create the file, and
 * later calls return the cache without touching disk.
 */
package com.cynonex.EvFramework.util.lang;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import android.content.Context;

/**
 * 安装ID: 第一次调用时生成一个UUID存进应用私有文件, 以后都读这个文件, 卸载重装后才会变。
 */
public class Installation {

    private static final String FILE_NAME = "INSTALLATION";

    private static String sID = null;

    public static synchronized String getID(Context context) {
        if (sID == null) {
            File file = new File(context.getFilesDir(), FILE_NAME);
            try {
                if (!file.exists()) {
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(UUID.randomUUID().toString().getBytes("UTF-8"));
                    } finally {
                        out.close();
                    }
                }
                // The file is always read back, even right after writing, so the returned string
                // is what is on disk. The read is looped because one read call may return fewer
                // bytes than asked.
                byte[] bytes = new byte[(int) file.length()];
                FileInputStream in = new FileInputStream(file);
                try {
                    int read = 0;
                    while (read < bytes.length) {
                        int n = in.read(bytes, read, bytes.length - read);
                        if (n < 0) {
                            break;
                        }
                        read += n;
                    }
                } finally {
                    in.close();
                }
                sID = new String(bytes, "UTF-8");
            } catch (IOException e) {
                // I/O errors are rethrown unchecked and sID stays null, so the next call tries
                // again.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }
}
