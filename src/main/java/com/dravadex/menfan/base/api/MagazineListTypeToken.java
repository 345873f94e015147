package com.dravadex.menfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.menfan.vo.MagazineVO;

import java.util.ArrayList;

/**
 * <pre>
 * FUNC : The type token used to parse a gson format magazine list.
 * </pre>
 * 
 */

final class MagazineListTypeToken extends TypeToken<ArrayList<MagazineVO>> {}
