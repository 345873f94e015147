/*
 * Describes one app entry: id, icon, name, short and long intros, developer and download string,
 * plus a bitmap that may be reclaimed. writeToParcel and the Parcel constructor mirror each other
 * and CREATOR calls the constructor, so the two must change together. A parcelled copy never
 * carries the bitmap. getLocalPath returns the application's temp cache directory, or null if
 * NoSdCardException is thrown.
 */
package com.dravadex.menfan.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.NoSdCardException;

import java.lang.ref.SoftReference;

public class AppVO implements Parcelable{
	/**
	 * Softly held and never written to the parcel, so getBitmap returns null after a memory
	 * squeeze or after unparcelling.
	 */
	private SoftReference<Bitmap> bitmap;
	private long id;
	private String icon;
	private String name;
	private String s_intro;
	private String l_intro;
	private String developer;
	private String download;
	
	public AppVO() {
		super();
	}
	
	public AppVO(long id, String icon, String name, String s_intro, String l_intro, String developer, String download) {
		super();
		this.id = id;
		this.icon = icon;
		this.name = name;
		this.s_intro = s_intro;
		this.l_intro = l_intro;
		this.developer = developer;
		this.download = download;
	}
	
	/**
	 * The order is id, name, icon, s_intro, l_intro, developer, download. Because name precedes
	 * icon here but not in the other constructor, the field order cannot be used as a guide.
	 */
	public AppVO(Parcel source){
		this.id = source.readLong();
		this.name = source.readString();
		this.icon = source.readString();
		this.s_intro = source.readString();
		this.l_intro = source.readString();
		this.developer = source.readString();
		this.download = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Bitmap getBitmap() {
		return bitmap==null?null:bitmap.get();
	}

	public String getDeveloper() {
		return developer;
	}

	public String getDownload() {
		return download;
	}

	public String getIcon() {
		return icon;
	}

	/**
	 * Same value as getIcon.
	 */
	public String getIconUrl() {
		return icon;
	}

	
	
	public long getId() {
		return id;
	}

	public String getL_intro() {
		return l_intro;
	}
	
	/**
	 * Independent of this object; each call fetches the shared temp cache directory from the
	 * application.
	 */
	public String getLocalPath(){
		try {
			return MenFanApplication.getTempCachesDir();
		} catch (NoSdCardException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getName() {
		return name;
	}

	public String getS_intro() {
		return s_intro;
	}
	
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = new SoftReference<Bitmap>(bitmap);
	}
	
	public void setDeveloper(String developer) {
		this.developer = developer;
	}
	
	/**
	 * Writes the download field that getDownload returns, despite the different names.
	 */
	public void setDownloadURL(String download) {
		this.download = download;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public void setId(long id) {
		this.id = id;
	}

	public void setL_intro(String l_intro) {
		this.l_intro = l_intro;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setS_intro(String s_intro) {
		this.s_intro = s_intro;
	}

	@Override
	public String toString() {
		return "AppVO [id=" + id + ", icon=" + icon + ", name=" + name + ", s_intro=" + s_intro + ", l_intro=" + l_intro + ", developer="
				+ developer + ", downloadURL=" + download + "]";
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(icon);
		dest.writeString(s_intro);
		dest.writeString(l_intro);
		dest.writeString(developer);
		dest.writeString(download);
	}
	
	/**
	 * createFromParcel delegates to the Parcel constructor, and newArray allocates an array of
	 * nulls.
	 */
	public static final Creator<AppVO> CREATOR = new Creator<AppVO>(){

		@Override
		public AppVO createFromParcel(Parcel source) {
			return new AppVO(source);
		}

		@Override
		public AppVO[] newArray(int size) {
			return new AppVO[size];
		}
		
	};
	
}
