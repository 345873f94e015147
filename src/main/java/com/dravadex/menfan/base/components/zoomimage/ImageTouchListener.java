package com.dravadex.menfan.base.components.zoomimage;

/** 
* @ClassName: ImageTouchListener 
* @Description: 图片触摸监听器 
*/
public interface ImageTouchListener {
}
