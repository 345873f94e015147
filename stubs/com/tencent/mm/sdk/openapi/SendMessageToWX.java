package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK: sending a message to a chat (scene 0) or to Moments (scene 1).
 */
public final class SendMessageToWX {

	public static class Req extends BaseReq {

		public WXMediaMessage message;
		public int scene;

		@Override
		public int getType() {
			return 2;
		}
	}
}
