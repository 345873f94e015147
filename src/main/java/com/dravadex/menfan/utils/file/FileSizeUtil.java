package com.dravadex.menfan.utils.file;

import java.io.File;

public final class FileSizeUtil {
	/**
	 * 文件或目录（含所有子目录）的总字节数
	 */
	public static long getFileSize(File file) {
		if (!file.isDirectory()) {
			// A missing file gives 0.
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		// listFiles is null for an unreadable directory, which then counts as 0.
		if (children != null) {
			for (File child : children) {
				size += getFileSize(child);
			}
		}
		return size;
	}
}
