/*
 * Holds one shop entry: an image string with its height and width as strings, a taobao_id, a title
 * and an icon bitmap. Fields are filled only through setters. getIcon returns null until setIcon
 * is called, and again after the bitmap is reclaimed.
 */
package com.dravadex.menfan.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.ref.SoftReference;

public class MagShopVO implements Parcelable{
	/**
	 * A soft reference, so the icon can be collected under memory pressure; getIcon checks for a
	 * null reference before dereferencing it.
	 */
	private SoftReference<Bitmap> icon;
	private String img;
	private String imgH;
	private String imgW;
	private String taobao_id;
	private String title;

	@Override
	public int describeContents() {
		return 0;
	}

	public Bitmap getIcon() {
		return icon==null?null:icon.get();
	}

	public String getImg() {
		return img;
	}

	public String getImgH() {
		return imgH;
	}

	public String getImgW() {
		return imgW;
	}

	public String getTaobao_id() {
		return taobao_id;
	}

	public String getTitle() {
		return title;
	}
	
	/**
	 * Each call replaces the reference with a new one, so the previous bitmap is no longer
	 * reachable through this object.
	 */
	public void setIcon(Bitmap icon) {
		this.icon = new SoftReference<Bitmap>(icon);
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setImgH(String imgH) {
		this.imgH = imgH;
	}

	public void setImgW(String imgW) {
		this.imgW = imgW;
	}

	public void setTaobao_id(String taobao_id) {
		this.taobao_id = taobao_id;
	}


	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
	
	

}
