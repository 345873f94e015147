package com.dravadex.menfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.menfan.vo.AppVO;

import java.util.ArrayList;

/**
 * 返回类型是List<AppVO>的json解析时适用。
 */
final class AppListType extends TypeToken<ArrayList<AppVO>>{
	
}
