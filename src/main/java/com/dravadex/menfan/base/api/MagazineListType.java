package com.dravadex.menfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.menfan.vo.MagazineVO;

import java.util.ArrayList;

/**
 * 返回类型是List<MagazineVO>的json解析时适用。
 */
final class MagazineListType extends TypeToken<ArrayList<MagazineVO>> {

}
