/*
 * Holds one magazine article entry: magazine id and name, article id, title, content, image string
 * with height and width, intro, collected string, link, plus a softly held icon bitmap. CREATOR
 * rebuilds an instance by assigning fields directly on a new object, in the sequence writeToParcel
 * writes them. The two methods must therefore change together.
 */
package com.dravadex.menfan.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.ref.SoftReference;

/**
 * Parcelable; the written order is magId, articleid, title, content, img, intro, collected, link,
 * magName, imgH, imgW. The icon is not written.
 */
public class MagazineVO implements Parcelable{
	private int magId;
	private String magName;
	private int articleid;
	private String title;
	private String content;
	private String img;
	private String intro;
	private String collected;
	private String link;
	/**
	 * Because nothing parcels this field, an instance rebuilt through CREATOR has no icon and
	 * getIcon returns null.
	 */
	private SoftReference<Bitmap> icon;
	private String imgH;
	private String imgW;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Accessors say ArticleId and ArticleTitle while the fields are articleid and title; the
	 * parcel code uses the fields directly.
	 */
	public int getArticleId() {
		return articleid;
	}

	public String getArticleTitle() {
		return title;
	}

	public String getCollected() {
		return collected;
	}

	public String getContent() {
		return content;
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

	public String getIntro() {
		return intro;
	}

	public String getLink() {
		return link;
	}

	public int getMagId() {
		return magId;
	}

	public String getMagName() {
		return magName;
	}

	public void setArticleId(int articleid) {
		this.articleid = articleid;
	}

	public void setArticleTitle(String title) {
		this.title = title;
	}

	public void setCollected(String collected) {
		this.collected = collected;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Wraps the bitmap in a new soft reference each time; passing null still makes getIcon return
	 * null.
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

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setMagId(int magId) {
		this.magId = magId;
	}

	public void setMagName(String magName) {
		this.magName = magName;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(magId);
		dest.writeInt(articleid);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeString(img);
		dest.writeString(intro);
		dest.writeString(collected);
		dest.writeString(link);
		// magName goes after link rather than beside magId, and createFromParcel reads it at that
		// same point.
		dest.writeString(magName);
		dest.writeString(imgH);
		dest.writeString(imgW);
	}

	public static final Creator<MagazineVO> CREATOR = new Creator<MagazineVO>() {

		@Override
		public MagazineVO createFromParcel(Parcel source) {
			// Direct private field access works because the anonymous Creator is nested inside
			// MagazineVO. The implicit no-argument constructor leaves icon null.
			MagazineVO magazine = new MagazineVO();
			magazine.magId = source.readInt();
			magazine.articleid = source.readInt();
			magazine.title = source.readString();
			magazine.content = source.readString();
			magazine.img = source.readString();
			magazine.intro = source.readString();
			magazine.collected = source.readString();
			magazine.link = source.readString();
			magazine.magName = source.readString();
			magazine.imgH = source.readString();
			magazine.imgW = source.readString();
			return magazine;
		}

		@Override
		public MagazineVO[] newArray(int size) {
			return new MagazineVO[size];
		}
	};
	
	

}
