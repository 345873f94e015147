package com.dravadex.menfan;

// Styleable attribute id arrays.
public final class StyleableIds
{
  /**
   * Attribute id values referenced by styleable lookups; keep their order.
   */
  public static final int[] galleryAttrs = { 16842828 };
  public static final int[] secondAttrs = { 2130771969, 2130771970 };
  public static final int[] thirdAttrs = { 2130771968 };
}
