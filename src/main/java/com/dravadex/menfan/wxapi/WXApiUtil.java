/*
 * Reports whether the installed client's supported API level reaches the fixed threshold that
 * timeline sharing needs.
 */
package com.dravadex.menfan.wxapi;

import com.tencent.mm.sdk.openapi.IWXAPI;

public final class WXApiUtil {

	public static boolean isTimelineSupported(IWXAPI api) {
		return api.getWXAppSupportAPI() >= 0x21020001;
	}

}
