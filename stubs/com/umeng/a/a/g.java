package com.umeng.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Umeng analytics SDK's report-part type (obfuscated name g): a part writes
 * itself into a JSON report and tells whether it holds data.
 */
public interface g {

	void a(JSONObject object) throws JSONException;

	boolean a();
}
