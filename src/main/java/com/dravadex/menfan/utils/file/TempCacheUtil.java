/*
 * Reports and clears the temp folder under the app root. getCacheSize totals the folder through
 * FileSizeUtil and formats the size with a unit. clearCache removes the whole folder with
 * FileDeleteUtil.deleteDirectory.
 */
package com.dravadex.menfan.utils.file;

import com.dravadex.menfan.MenFanApplication;

import java.io.File;
import java.text.DecimalFormat;

public final class TempCacheUtil {
	public static String getCacheSize(){
		String result = "0 kb";
		try {
			File file = new File(MenFanApplication.getAppRootDir() + File.separator + "temp");
			if(file.exists()){
				long fileSize = FileSizeUtil.getFileSize(file);
				// Thresholds are powers of 1024, and "#.00" keeps two decimals: 1536 bytes gives
				// 1536 / 1024 = 1.5, shown as "1.50K".
				DecimalFormat df = new DecimalFormat("#.00");
				if(fileSize == 0){
					result = "0kb";
				}else if(fileSize < 1024){
					result = df.format((double) fileSize) + "B";
				}else if(fileSize < 1048576){
					result = df.format((double) fileSize / 1024) + "K";
				}else if(fileSize < 1073741824){
					result = df.format((double) fileSize / 1048576) + "M";
				}else{
					result = df.format((double) fileSize / 1073741824) + "G";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns false when the folder is missing, when any deletion fails or when an exception
	 * occurs.
	 */
	public static boolean clearCache(){
		boolean result = false;
		try {
			result = FileDeleteUtil.deleteDirectory(MenFanApplication.getAppRootDir() + File.separator + "temp");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
