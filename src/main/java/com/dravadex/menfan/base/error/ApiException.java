package com.dravadex.menfan.base.error;

/**
 * 接口返回错误，错误码作为消息
 */
public class ApiException extends RuntimeException {

	/**
	 * Unchecked, so it is caught only where a caller chooses, as ArticleLoadThread does.
	 */
	public ApiException(String errorCode) {
		super(errorCode);
	}
}
