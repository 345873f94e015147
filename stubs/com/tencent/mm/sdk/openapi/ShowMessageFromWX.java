package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK: WeChat asks the app to show a message.
 */
public final class ShowMessageFromWX {

	public static class Req extends BaseReq {

		public WXMediaMessage message;

		@Override
		public int getType() {
			return 4;
		}
	}
}
