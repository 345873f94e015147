package com.dravadex.menfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.menfan.base.components.waterfall.AboveRollingVO;

import java.util.ArrayList;

/**
 * 返回类型是List的json解析时适用。
 */
final class RollingListType extends TypeToken<ArrayList<AboveRollingVO>> {

}
