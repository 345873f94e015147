/*
 * Deletes single files and whole directory trees, logging outcomes under TAG. deleteDirectory
 * walks its listing depth first: it calls deleteFile for files and itself for subdirectories, and
 * stops at the first failure. It removes the directory itself only after all children are gone,
 * because File.delete cannot remove a non-empty directory.
 */
package com.dravadex.menfan.utils.file;

import android.util.Log;

import java.io.File;

public final class FileDeleteUtil {
	public static String TAG = "DeleteFileUtil";
	public static String defaultPath = "";

	// 主要使用 {@link File},{@link File#delete()}
	public static boolean deleteFile(String filePathName) {
		boolean flag = false;
		File file = new File(filePathName);
		// Returns true only when an existing file was really deleted.
		if (file.isFile() && file.exists() && file.delete()) {
			flag = true;
			Log.d(TAG, "Del File " + filePathName + " OK");
		} else {
			Log.d(TAG, "Del File " + filePathName + " Fail");
		}
		return flag;
	}

	// 主要使用 {@link File},{@link File#isDirectory()},{@link File#delete()}
	public static boolean deleteDirectory(String dirName) {
		boolean flag = false;
		// 如果dir不以文件分隔符结尾，自动添加文件分隔符
		if (!dirName.endsWith(File.separator)) {
			dirName = dirName + File.separator;
		}
		File dirFile = new File(dirName);
		// A missing path or a plain file returns false without deleting anything.
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			Log.d(TAG, "Del DIR Fail: " + dirName + " Not exits!");
			return flag;
		}
		// flag starts true, so an empty directory skips the loop and goes straight to deleting
		// itself.
		flag = true;
		File[] fileArr = dirFile.listFiles();
		for (int i = 0; i < fileArr.length; i++) {
			// 删除子文件
			if (fileArr[i].isFile()) {
				flag = deleteFile(fileArr[i].getAbsolutePath());
				if (!flag) {
					break;
				}
			}
			// 删除子目录
			else {
				flag = deleteDirectory(fileArr[i].getAbsolutePath());
				if (!flag) {
					break;
				}
			}
		}
		// Children removed before the failure stay deleted, but this directory is kept and false
		// is returned.
		if (!flag) {
			Log.d(TAG, "Del Dir fail ");
			return false;
		}
		// 删除当前目录
		if (dirFile.delete()) {
			Log.d(TAG, "Del Dir " + dirName + " OK");
			return true;
		} else {
			Log.d(TAG, "Del Dir " + dirName + " Fail");
			return false;
		}
	}
}
