/*
 * Appends error records to a text file in a folder on the SD card, reads the whole file back, and
 * asks FileUtils to delete a log directory. Both writers build the same path, create folder and
 * file on demand, open the file in append mode and write a timestamp banner followed by the stack
 * trace or message. When no SD card is mounted nothing is written and reading returns an empty
 * string.
 */
package com.cynonex.zhanggui.utils;

import android.content.Context;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.zhanggui.io.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 日志管理器 主要任务: 1、写错误日志:writeErrorLog 2、读取错误日志:readErrorLog 3、删除错误日志:deleteErrorLog
 */
public class LogManager {

	/**
	 * 向日志文件写入Exception类型的错误（并加上当前时间）
	 * @param excp:Exception object
	 */
	public static void writeErrorLog(Exception excp) {
		String logName = "errorlog.txt"; // 日志名称
		String logFolder = "lotedemo/Log/";
		// 文件夹路径和文件路径
		String logFolderPath; // 文件夹路径
		// Only assigned when an SD card is mounted; otherwise the write block below is skipped and
		// the call returns without writing.
		String logFilePath = ""; // 文件路径
		// 向日志文件输出数据流
		FileWriter writer = null;
		PrintWriter printer = null;

		try {
			// SD卡模式，是将日志存储到SD卡
			if (FileUtils.isMountSDCard()) {
				logFolderPath = FileUtils.getSDCardPath() + logFolder;
				File folder = new File(logFolderPath);// 在获取目录下数据前检查这个文件夹是否存在
				if (folder.exists() == false) {
					folder.mkdirs();
				}
				// 日志存储文件路径
				logFilePath = logFolderPath + logName;
			}

			if (logFilePath != "") {
				File logFile = new File(logFilePath);
				// The FileWriter below opens with append set, so earlier records are kept and each
				// call adds a dashed timestamp line and the full trace.
				if (logFile.exists() == false) {
					logFile.createNewFile();
				}
				// 使用流输出异常信息 append = true
				writer = new FileWriter(logFile, true);
				printer = new PrintWriter(writer);

				// 向日志文件写入时间
				printer.println("---------" + new Date().toLocaleString()
						+ "--------");
				excp.printStackTrace(printer);// 包含异常的详细信息和追踪信息

				// 关闭流
				printer.close();
				writer.close();
			}
		} catch (Exception e) {
			// Any failure, such as a folder or file that cannot be created, is only printed and
			// never reaches the caller.
			e.printStackTrace();
		} finally {
			// 关闭流
			if (printer != null) {
				printer.close();
			}
			// The finally closes the streams when an exception skipped the closes in the try; a
			// close error on the writer is ignored.
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 向日志文件写入异常的详细信息（String类型）
	 * @param errMsg:错误信息描述
	 */
	public static void writeErrorLog(String errMsg) {
		String logName = "errorlog.txt"; // 日志名称
		String logFolder = "lotedemo/Log/";
		// 文件夹路径和文件路径
		String logFolderPath; // 文件夹路径
		String logFilePath = ""; // 文件路径
		// 向日志文件输出数据流
		FileWriter writer = null;
		PrintWriter printer = null;

		try {
			// SD卡模式，是将日志存储到SD卡
			if (FileUtils.isMountSDCard()) {
				logFolderPath = FileUtils.getSDCardPath() + logFolder;
				File folder = new File(logFolderPath);// 在获取目录下数据前检查这个文件夹是否存在
				if (folder.exists() == false) {
					folder.mkdirs();
				}
				// 日志存储文件路径
				logFilePath = logFolderPath + logName;
			}

			if (logFilePath != "") {
				File logFile = new File(logFilePath);
				if (logFile.exists() == false) {
					logFile.createNewFile();
				}
				// 使用流输出异常信息 append = true
				writer = new FileWriter(logFile, true);
				printer = new PrintWriter(writer);

				// 向日志文件写入时间
				printer.println("～～～～～～～" + new Date().toLocaleString()
						+ "～～～～～～");
				// A blank line follows the message to separate records; this overload uses a
				// different banner from the exception overload.
				printer.println(errMsg);
				printer.println();

				// 关闭流
				printer.close();
				writer.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 关闭流
			if (printer != null) {
				printer.close();
			}
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * 读取日志
	 * @param ctx : Context
	 * @return: 返回日志内容
	 */
	public static String readErrorLog(Context ctx) {
		// Stays empty when there is no SD card, no log file, or the file cannot be opened.
		String result = "";
		
		if(FileUtils.isMountSDCard()){
			String logPath = FileUtils.getSDCardPath()
									+"lotedemo/Log/errorlog.txt";
										
			// 首先检查是否存在错误日志文件
			if(FileUtils.checkFileExists(logPath)){
				EvLog.i("读取错误日志");
				
				//读取日志数据
				FileInputStream fin;
				try {
					fin = new FileInputStream(logPath);
					result = FileUtils.readInStream(fin);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				
			}
		}

		return result;
	}
	
	/**
	 * 删除错误日志文件夹及其下面的文件
	 * @return:true 表示删除成功  false表示删除失败
	 */
	public static boolean deleteErrorLog(){
		
		// Returns whatever FileUtils reports for this path as given.
		return FileUtils.deleteDirectory("/lotedemo/Log/");
	}
}
