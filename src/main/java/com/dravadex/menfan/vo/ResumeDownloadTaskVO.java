package com.dravadex.menfan.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.ref.SoftReference;

/**
 * 下载任务项
 */
public class ResumeDownloadTaskVO implements Parcelable {

	protected long downloadedByte; //已下载:字节数
	protected long fileByte; //文件总大小：字节数
	protected long bps;//下载速度
	protected SoftReference<Bitmap> icon;// 单个项的图标
	protected String downloadUrl;//下载地址
	protected int downloadState;//下载状态
	/**
	 * Defaults to -1 until a notification is assigned. Callers can test for -1 to tell whether one
	 * is linked.
	 */
	protected int downloadNotifyId = -1;//对应的Notify
	
	public ResumeDownloadTaskVO(){}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them: URL, state, notify id. Both
	 * methods must change together. Progress, speed and icon are not parcelled, so they come back
	 * as 0 or null.
	 */
	public ResumeDownloadTaskVO(Parcel source) {   
		downloadUrl = source.readString();
		downloadState = source.readInt();
		downloadNotifyId = source.readInt();
	}
	
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ResumeDownloadTaskVO> CREATOR = new Parcelable.Creator<ResumeDownloadTaskVO>() {
		
		public final ResumeDownloadTaskVO createFromParcel(Parcel in) {
			return new ResumeDownloadTaskVO(in);
		}

		public final ResumeDownloadTaskVO[] newArray(int size) {
			return new ResumeDownloadTaskVO[size];
		}
	};

	/**
	 * <p>两个ResumeDownloadTaskVO对象下载地址都相等返回是true</p>
	 */
	@Override
	public boolean equals(Object o) {
		// Equality depends only on the download URL. Two tasks with a null URL are never equal,
		// not even to themselves. hashCode follows the URL too.
		return (o instanceof ResumeDownloadTaskVO) && downloadUrl != null && downloadUrl.equals(((ResumeDownloadTaskVO)o).getDownloadUrl());
	}

	@Override
	public int hashCode() {
		return downloadUrl == null ? 0 : downloadUrl.hashCode();
	}

	public long getBps() {
		return bps;
	}

	public int getDownloadNotifyId() {
		return downloadNotifyId;
	}
	
	public int getDownloadState() {
		return downloadState;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public long getDownloadedByte() {
		return downloadedByte;
	}

	public long getFileByte() {
		return fileByte;
	}

	public Bitmap getIcon() {
		// The icon is held softly, so this can return null after memory pressure even if setIcon
		// was called.
		return icon==null? null:icon.get();
	}

	/**
	 * 单独回收位图
	 */
	public void recycleBitmap(){
		// The bitmap is fetched once, as the soft reference can be cleared between calls.
		Bitmap bitmap = icon==null? null:icon.get();
		if(bitmap!=null){
			if(!bitmap.isRecycled()){
				bitmap.recycle();
			}
			// The reference is dropped only when a live bitmap was found. A cleared reference is
			// left in place.
			icon = null;
		}
	}
	
	/**
	 * 设置下载速度
	 * @param bps
	 */
	public void setBps(long bps) {
		this.bps = bps;
	}

	public void setDownloadNotifyId(int downloadNotifyId) {
		this.downloadNotifyId = downloadNotifyId;
	}
	
	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	/**
	 * 设置已下载的字节数
	 * @param downloadedByte
	 */
	public void setDownloadedByte(long downloadedByte) {
		this.downloadedByte = downloadedByte;
	}

	/**
	 * 设置文件总字节数
	 * @param fileByte
	 */
	public void setFileByte(long fileByte) {
		this.fileByte = fileByte;
	}

	public void setIcon(Bitmap icon) {
		// This always wraps the argument, even null. getIcon then returns null through the
		// reference rather than the field.
		this.icon = new SoftReference<Bitmap>(icon);
	}

	/**
	 * The field order here is the parcel format read by the Parcel constructor.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(downloadUrl);
		dest.writeInt(downloadState);
		dest.writeInt(downloadNotifyId);
	}
}
