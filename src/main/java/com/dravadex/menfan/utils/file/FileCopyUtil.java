/*
 * Copies a directory tree. copyDirectory creates the target directory and lists the source. It
 * copies each regular file byte for byte through the private copyFile and recurses into each
 * subdirectory, joining child paths with "/". copyFile streams through a 5 KB buffer and closes
 * both streams in its finally block. An IOException from reading, writing or listing stops the
 * copy and reaches the caller, and whatever was already copied stays in place.
 */
package com.dravadex.menfan.utils.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileCopyUtil {
	/**
	 * Creates or overwrites targetFile. Each read returns up to 5120 bytes and only the first
	 * length bytes are written, so a short last chunk (1000 bytes of a 6120-byte file) carries no
	 * stale data from the earlier read.
	 */
	private static void copyFile(File sourceFile, File targetFile) throws IOException{
		// 读写方法
		BufferedInputStream bufferedInputStream = null;
		BufferedOutputStream bufferedOutputStream = null;
		// 读到
		try {
			bufferedInputStream = new BufferedInputStream(new FileInputStream(sourceFile));
			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetFile));
			byte[] data = new byte[5 * 1024]; // 5KB
			int length = 0;
			while (-1 != (length = bufferedInputStream.read(data))) {
				// 写到新文件
				bufferedOutputStream.write(data, 0, length);
			}
			bufferedOutputStream.flush();
		} catch (IOException e) {
			throw e;
		} finally {
			if (bufferedInputStream != null) {
				bufferedInputStream.close();
			}
			if (bufferedOutputStream != null) {
				bufferedOutputStream.close();
			}
		}
	}

	// 递归复制源目录下的文件和子目录到目标目录
	public static void copyDirectory(String sourceDirectory, String targetDirectory) throws IOException{
        //新建目标目录 
        new File(targetDirectory).mkdirs(); 
        //获取源文件夹下的文件夹和文件 
        File[] files=new File(sourceDirectory).listFiles(); 
        // listFiles returns null when the source is not a readable directory.
        if (files == null) {
                throw new IOException("Can't list " + sourceDirectory);
        }
        // Entries that are neither regular files nor directories match neither branch and are
        // skipped.
        for (int i = 0; i < files.length; i++) { 
                if (files[i].isFile()) { 
                        //源文件 
                        File sourceFile=files[i]; 
                        //目标文件 
                        File desFile=new File(new File(targetDirectory).getAbsolutePath()+File.separator+files[i].getName()); 
                        // The destination is built from the target's absolute path, while the
                        // subdirectory branch below keeps the caller's path form; both resolve to
                        // the same place.
                        copyFile(sourceFile,desFile); 
                } 
                if (files[i].isDirectory()) { 
                	//准备复制的源文件夹 
                	String sourceSubdirectory=sourceDirectory + "/" + files[i].getName(); 
                    //准备复制的目标文件夹 
                	String targetSubdirectory = targetDirectory + "/" + files[i].getName();
                    copyDirectory(sourceSubdirectory, targetSubdirectory); 
                } 
        } 
    }
}
