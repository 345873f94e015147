package com.umeng.common;

import android.content.Context;
import android.location.Location;

/**
 * Stand-in for the Umeng analytics SDK's device helper (obfuscated name b_2). The analytics
 * stand-in records nothing, so g gives no location.
 */
public final class b_2 {

	public static Location g(Context context) {
		return null;
	}
}
