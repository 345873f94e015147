package com.dravadex.menfan.vo;

/**
 * 收藏的文章：文章页，extra articleid（String）
 */
public class StoreArticleActivity extends MagArticleActivity {
}
