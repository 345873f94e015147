package com.dravadex.menfan.base.components.zoomimage;

/**
 * UI未现状态
 */
public enum ImageState {
    //中间
    Center,
    //运动中
    Move,
    //缩放状态
    Zoom,
    //布局中
    Layout,
    //重置掉
    Reset
}
