package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK: WeChat's answer to a request; errCode 0 done, -2 cancelled by the user, -4 denied.
 */
public class BaseResp {

	public int errCode;
}
