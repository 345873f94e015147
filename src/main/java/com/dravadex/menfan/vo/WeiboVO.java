/*
 * Holds one microblog entry, with its text, author, image, ids and forward details, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move only
 * nine of the fields, in one fixed order. Every other field, such as the ids, creation date, image
 * or addOneFlag, comes back null, zero or false on the receiving side. The image sits behind a
 * soft reference, so it can disappear under memory pressure even after it was set.
 */
package com.dravadex.menfan.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.ref.SoftReference;
import java.util.Date;

/**
 * 微博VO类
 *
 */
public class WeiboVO implements Parcelable {
	
	private String isZhuangfa;	//是否是转发
	private String weiboname;	//微博用户名称
	private String imageUrl;	//微博图片地址
	private SoftReference<Bitmap> image;	//微博小图标
	private String weiboContent;//微博内容
	private Long weiboId;		//微博ID
	/**
	 * Distinct from weiboname above; only weiboname goes into the parcel and into getSummary.
	 */
	private String weiboName;	//微博名
	private Date creatTime;		//发布日期
	private String weiboUrl;	//微博连接地址
	private int sub;	//微博数目
	private Long zhuanFaWeiboId;		//微博ID(转发微博)
	private String zhuanfaContent;	//微博内容(转发微博)
	private String remark;			//转发按钮提示
	private String screen_name;		//微薄昵称
	private String profile_image_url;	//自定头像地址
	private String uid;				//用户ID
	private int Type;	//点击按钮类型
	private long id; //id号
	

	/**
	 * 转发微博跳转到详情时，是否在此微博上加1
	 */
	private boolean addOneFlag = false;
	
	public WeiboVO(){
		
	}
	
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them. A change to either side must be
	 * mirrored on the other at the same position, or later values shift into the wrong fields.
	 */
	public WeiboVO(Parcel in) {
		imageUrl = in.readString();
		remark = in.readString();
		weiboname = in.readString();
		isZhuangfa = in.readString();
		weiboContent = in.readString();
		screen_name = in.readString();
		profile_image_url = in.readString();
		uid = in.readString();
		Type = in.readInt();
	}
	
	/**
	 * Returns 0 because the parcel carries only strings and an int, and no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Android uses this creator to rebuild objects and arrays from a parcel through the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<WeiboVO> CREATOR = new Creator<WeiboVO>() {
		
		public final WeiboVO createFromParcel(Parcel source) {
			return new WeiboVO(source);
		}
		
		public final WeiboVO[] newArray(int size) {
			return new WeiboVO[size];
		}
	};


	public Date getCreatTime() {
		return creatTime;
	}
	
	/**
	 * 管理微博：获取微博id时
	 */
	public long getId() {
		return id;
	}
	
	/**
	 * 获取微博图片
	 */
	public Bitmap getImage() {
		// Returns null when no image was set or when the soft reference has been cleared.
		return image == null? null:image.get();
	}
	
	/**
	 * 获取微博图片url
	 */
	public String getImageUrl() {
		return imageUrl;
	}
	
	/**
	 * 微博管理用到，获取用户是否转发了微博
	 */
	public String getIsZhuangfa() {
		return isZhuangfa;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}
	
	public String getRemark() {
		return remark;
	}

	public int getSub() {
		return sub;
	}
	
	/**
	 * 获取简介
	 */
	public String getSummary() {
		// With weiboname "abc" and content "hi" this gives "@abc:hi". With no name it returns the
		// content alone, and a null content after a name gives "@abc:null".
		return this.weiboname==null? this.weiboContent : ("@"+this.weiboname+":"+this.weiboContent);
	}
	
	public int getType() {
		return Type;
	}

	public String getWeiboContent() {
		return weiboContent;
	}
	/**
	 * 获取微博ID
	 */
	public Long getWeiboId() {
		return weiboId;
	}
	
	public String getWeiboName() {
		return weiboName;
	}

	public String getWeiboUrl() {
		return weiboUrl;
	}

	public String getWeiboname() {
		return weiboname;
	}

	public Long getZhuanFaWeiboId() {
		return zhuanFaWeiboId;
	}

	public String getZhuanfaContent() {
		return zhuanfaContent;
	}

	public String getscreen_name() {
		return screen_name;
	}
	/**
	 * 获取用户id
	 */
	public String getuid() {
		return uid;
	}
	
	/**
	 * 转发微博跳转到详情时，是否在此微博上加1
	 */
	public boolean isAddOneFlag() {
		return addOneFlag;
	}

	public void setAddOneFlag(boolean addOneFlag) {
		this.addOneFlag = addOneFlag;
	}

	public void setCreatTime(Date creatTime) {
		this.creatTime = creatTime;
	}

	/**
	 * The int argument is widened to the long field, so only values in int range can be set here.
	 */
	public void setId(int id) {
		this.id = id;
	}
	
	/**
	 * 设置微博图片
	 * @param image
	 */
	public void setImage(Bitmap image) {
		// Passing null still creates a reference, and getImage then returns null.
		this.image = new SoftReference<Bitmap>(image);
	}
	
	/**
	 * 设置微博图片url
	 * @param imageUrl
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	/**
	 * 微博管理用到，设置微博用户是否有转发过
	 */
	public void setIsZhuangfa(String isZhuangfa) {
		this.isZhuangfa = isZhuangfa;
	}
	
	public void setProfile_image_url(String profile_image_url) {
		this.profile_image_url = profile_image_url;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSub(int sub) {
		this.sub = sub;
	}
	
	public void setType(int type) {
		Type = type;
	}

	public void setWeiboContent(String weiboContent) {
		this.weiboContent = weiboContent;
	}

	public void setWeiboId(Long weiboId) {
		this.weiboId = weiboId;
	}

	public void setWeiboName(String weiboName) {
		this.weiboName = weiboName;
	}
	
	public void setWeiboUrl(String weiboUrl) {
		this.weiboUrl = weiboUrl;
	}


	public void setWeiboname(String weiboname) {
		this.weiboname = weiboname;
	}

	
	public void setZhuanFaWeiboId(Long zhuanFaWeiboId) {
		this.zhuanFaWeiboId = zhuanFaWeiboId;
	}
	

	public void setZhuanfaContent(String zhuanfaContent) {
		this.zhuanfaContent = zhuanfaContent;
	}


	public void setscreen_name(String screen_name) {
		this.screen_name = screen_name;
	}
	
	public void setuid(String uid) {
		this.uid = uid;
	}
	
	/**
	 * Writes the nine parceled fields in the order the Parcel constructor reads them back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(imageUrl);
		dest.writeString(remark);
		dest.writeString(weiboname);
		dest.writeString(isZhuangfa);
		dest.writeString(weiboContent);
		dest.writeString(screen_name);
		dest.writeString(profile_image_url);
		dest.writeString(uid);
		dest.writeInt(Type);
	}

}
