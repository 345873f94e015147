/*
 * Holds one advertisement slide: id, title, link, location, category and article ids, a zip and an
 * image string, plus an optional in-memory bitmap. It extends ResumeDownloadTaskVO, so its Parcel
 * form is the superclass part followed by this class's fields. The Parcel constructor,
 * writeToParcel and CREATOR must stay in step field for field. Because the bitmap is only softly
 * held, getBitmap can return null at any time.
 */
package com.dravadex.menfan.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.ref.SoftReference;

/**
 * 广告
 */
public class ADSlideVO extends ResumeDownloadTaskVO implements Parcelable,Serializable{
	private String id;
	private String device;
	private int date;
	private String title;
	private int type;
	private String link;
	private String pixel;
	private int location;
	private int categoryid;
	private int articleid;
	private String zip;
	/**
	 * A soft reference, so the bitmap can be reclaimed under memory pressure and getBitmap may
	 * return null later. It is not serialized.
	 */
	private transient SoftReference<Bitmap> img;
	private String image;
	
	public ADSlideVO(){
		
	}
	
	/**
	 * Must read fields in exactly the order writeToParcel writes them, after the superclass part.
	 * device and the bitmap are not parcelled and come back null.
	 */
	public ADSlideVO(Parcel source){
		super(source);
		this.id = source.readString();
		this.date = source.readInt();
		this.title = source.readString();
		this.type = source.readInt();
		this.link = source.readString();
		this.pixel = source.readString();
		this.location = source.readInt();
		this.categoryid = source.readInt();
		this.articleid = source.readInt();
		this.zip = source.readString();
		this.image = source.readString();
	}

	public int getArticleid() {
		return articleid;
	}

	/**
	 * Returns null both when no bitmap was ever set and when the soft reference has been cleared.
	 */
	public Bitmap getBitmap(){
		return img==null?null:img.get();
	}
	
	public int getCategoryid() {
		return categoryid;
	}

	public int getDate() {
		return date;
	}

	public String getDevice() {
		return device;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}
	
	public String getLink() {
		return link;
	}

	public int getLocation() {
		return location;
	}

	public String getPixel() {
		return pixel;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getZip() {
		return zip;
	}

	@Override
	public void recycleBitmap() {
		if(img != null && img.get() != null){
			if(!img.get().isRecycled()){
				img.get().recycle();
			}
			img = null;
		}
	}

	public void setArticleid(int articleid) {
		this.articleid = articleid;
	}
	/**
	 * Each call wraps the bitmap in a new soft reference, whereas setImg installs a reference the
	 * caller already made.
	 */
	public void setBitmap(Bitmap img){
		this.img = new SoftReference<Bitmap>(img);
	}

	public void setCategoryid(int categoryid) {
		this.categoryid = categoryid;
	}

	public void setDate(int date) {
		this.date = date;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImg(SoftReference<Bitmap> img) {
		this.img = img;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public void setPixel(String pixel) {
		this.pixel = pixel;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass writes first, so that super(source) in the Parcel constructor reads its
		// part back from the same position.
		super.writeToParcel(dest, flags);
		// The sequence is id, date, title, type, link, pixel, location, categoryid, articleid,
		// zip, image. Inserting or reordering a field here without doing the same in the Parcel
		// constructor shifts every later value.
		dest.writeString(this.id);
		dest.writeInt(this.date);
		dest.writeString(this.title);
		dest.writeInt(this.type);
		dest.writeString(this.link);
		dest.writeString(this.pixel);
		dest.writeInt(this.location);
		dest.writeInt(this.categoryid);
		dest.writeInt(this.articleid);
		dest.writeString(this.zip);
		dest.writeString(this.image);
	}
	
	/**
	 * Android calls createFromParcel to rebuild an instance from a parcel and newArray to allocate
	 * typed arrays of it.
	 */
	public static final Creator<ADSlideVO> CREATOR = new Creator<ADSlideVO>(){

		@Override
		public ADSlideVO createFromParcel(Parcel source) {
			return new ADSlideVO(source);
		}

		@Override
		public ADSlideVO[] newArray(int size) {
			return new ADSlideVO[size];
		}};
}
