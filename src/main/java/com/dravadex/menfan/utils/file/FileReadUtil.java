/*
 * Reads file data. readStream drains any stream into a byte array. listFileNames returns the names
 * in a directory that end with a suffix, using SuffixFilenameFilter. readFileBytes loads one file
 * located by joining a directory path and a name with the platform separator.
 */
package com.dravadex.menfan.utils.file;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileReadUtil {
	/**
	 * Reads in 1 KB chunks until -1. The caller still owns in and must close it.
	 */
	public static byte[] readStream(InputStream in) throws IOException {
		byte[] buffer = new byte[1024];
		int len = 0;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		while ((len = in.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		bos.close();
		return bos.toByteArray();
	}
	
	public static String[] listFileNames(String path, String suffixName) {
		File dir = new File(path);
		String[] fileNames;
		// A missing directory gives null rather than an empty array. File.list also gives null
		// when path names something other than a directory.
		if (dir.exists()) {
			fileNames = dir.list(new SuffixFilenameFilter(suffixName));
		} else {
			fileNames = null;
		}
		
		return fileNames;
	}
	/**
	 * 
	 * @param filePath 文件目录路径
	 * @param fileName 文件名称
	 * @return 文件内容，文件不存在或读取失败时为null
	 */
	public static byte[] readFileBytes(String filePath, String fileName) {
		byte[] bytes = null;
		File file = new File(filePath + File.separator + fileName);
		if (file.exists()) {
			InputStream inStream = null;
			try {
				inStream = new BufferedInputStream(new FileInputStream(file));
				byte[] buffer = new byte[inStream.available()];
				inStream.read(buffer);
				bytes = buffer;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// inStream stays null if opening failed, so close is attempted only on a stream
				// that was actually opened.
				if (inStream != null) {
					try {
						inStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return bytes;
	}

}
