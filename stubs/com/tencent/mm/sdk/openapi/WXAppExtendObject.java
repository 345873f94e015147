package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK: app data sent back from WeChat.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

	public String extInfo;
	public String filePath;
}
