package com.a.a;

/**
 * Stand-in for the NetEase microblog SDK's OAuth version (obfuscated name b_2). The NetEase
 * sign-in and posting service is not rebuilt here.
 */
public enum b_2 {
	V2
}
