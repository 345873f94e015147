package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK's session calls (obfuscated name a_2). The analytics
 * service is not rebuilt here: it records nothing.
 */
public final class a_2 {

	/** session pause */
	public static void a(Context context) {
	}

	/** session resume */
	public static void b(Context context) {
	}
}
