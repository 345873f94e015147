package com.umeng.a;

/**
 * Stand-in for the Umeng analytics SDK's settings (obfuscated name j). d switches location
 * collection; the stand-in records nothing, so it is off.
 */
public final class j {

	public static boolean d = false;
}
