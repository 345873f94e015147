package com.b.a;

import android.os.Bundle;

/**
 * Stand-in for the Sina microblog SDK's sign-in listener (obfuscated name q). onComplete gets a
 * Bundle with access_token and expires_in.
 */
public interface q {

	void onComplete(Bundle values);

	void onCancel();

	void onError(e error);

	void onWeiboException(r exception);
}
