/*
 * Writes byte blocks into a file opened for reading and writing, starting at a chosen offset. Each
 * write continues where the previous one ended, and close releases the file.
 */
package com.dravadex.menfan.utils.file;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

/**
 * 随机访问文件写入类
 * 
 */
public final class RandomAccessWriter implements Serializable {
	RandomAccessFile file;

	/**
	 * Keeps the start offset passed to the constructor; write never updates it.
	 */
	long position;

	public RandomAccessWriter() throws IOException {
		this("", 0);
	}
	/**
	 * 构造函数
	 * @param filename 文件名
	 * @param position 初始写入位置
	 * @throws IOException
	 */
	public RandomAccessWriter(String filename, long position)
			throws IOException {
		file = new RandomAccessFile(filename, "rw");

		this.position = position;
		// The seek decides where the first block lands: position 4096 puts the first write at byte
		// 4096.
		file.seek(position);
	}

	/**
	 * Synchronized so that threads sharing one writer do not interleave blocks. Returns len on
	 * success, or -1 after printing the exception.
	 */
	public final synchronized int write(byte[] buffer, int len) {
		try {
			file.write(buffer, 0, len);
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
		
		return len;
	}

	/**
	 * 关闭流
	 * 
	 */
	public final void close() {
		try {
			file.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
