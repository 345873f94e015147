package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK: a request between the app and WeChat. Types: 2 send a message, 3 get a message from
 * WeChat, 4 show a message from WeChat.
 */
public abstract class BaseReq {

	public String transaction;

	public abstract int getType();
}
