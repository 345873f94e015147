package com.dravadex.menfan.base.error;

/**
 * <pre>
 * FUNC : The exception is thrown when the device has no SD card found.
 * </pre>
 * 
 */
public final class NoSdCardException extends Exception {
	/**
	 * Fixed message; it takes no cause or detail.
	 */
	public NoSdCardException() {
		super("There is no SD card found!");
	}
}
