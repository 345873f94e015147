package com.dravadex.menfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.menfan.vo.ADSlideVO;

import java.util.ArrayList;

/**
 * 返回类型是List的json解析时适用。
 */
final class AdSlideListType extends TypeToken<ArrayList<ADSlideVO>>{
	
}
