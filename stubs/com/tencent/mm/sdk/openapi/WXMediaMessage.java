package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK: a message with its media object.
 */
public class WXMediaMessage {

	/** what a message carries */
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
