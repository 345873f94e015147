/*
 * Collects a snapshot of device, network, SIM, media and app details in one mutable holder. Each
 * field has a getter and a setter that copy the value in or out without checking or converting it.
 * Lists and maps are stored by reference, so changing a list after setting it, or changing one
 * returned by a getter, also changes this object's state.
 */
package com.dravadex.menfan.vo;

import android.telephony.CellLocation;

import java.util.ArrayList;
import java.util.HashMap;

public class UserInfoVO {

	private String petName;
	private String imei;
	private String imsi;
	/**
	 * The send time is kept as text; nothing here parses or formats it.
	 */
	private String sendTime;
	
	/**
	 * Unset int fields such as this one read as 0, which cannot be told apart from a real zero.
	 */
	private int versionCode;//版本号
	private String versionName;//版本名
	private String memoryInfo;//运行内存使用情况
	private String lineNumber;//手机号码
	private String networkOperatorName;//运营商名称
	/**
	 * This is a Boolean object rather than a boolean, so it stays null until it is set.
	 */
	private Boolean isNetworkRoaming;//是否为漫游
	private String release;//系统版本(手机版本)
	private int phoneType;//手机类型
	private int networkType;//网络类型
	/**
	 * CellLocation is abstract in Android, so the stored object is whatever subclass the caller
	 * passes, and readers must check its type before reading cell details.
	 */
	private CellLocation cellLocation;//当前基站位置
	private String networkCountryIso;//网络国际代码
	private int sdkVersion;//系统版本(sdk版本)
	/**
	 * Counts are plain ints that the setters accept as given, including negative values.
	 */
	private int photoCount;//照片数目
	private int audioCount;//音频文件数目
	private int videoCount;//视频文件数目
	/**
	 * Kept apart from browserMarks; nothing here derives this count from that map's size, so the
	 * two can disagree.
	 */
	private int browserTotalCount;//浏览器标签数目
	private ArrayList<String> processName;//系统进程名单
	private ArrayList<String> appName;//当前应用程序列表(app包名)
	private HashMap<String, String> browserMarks;//浏览器标签
	
	private String simCountryIso;//SIM卡注册的国家国际编码
	private String simOperator;//SIM卡移动运营商代码
	private String simOperatorName;//SIM卡移动运营商名称
	
	/**
	 * Values are typed Object, so readers must cast each one to the type the writer put in.
	 */
	private HashMap<String, Object> deviceProperty;//手机基本信息(手机技术指标)
	
	public ArrayList<String> getAppName() {
		return appName;
	}
	public int getAudioCount() {
		return audioCount;
	}
	public HashMap<String, String> getBrowserMarks() {
		return browserMarks;
	}
	public int getBrowserTotalCount() {
		return browserTotalCount;
	}
	public CellLocation getCellLocation() {
		return cellLocation;
	}
	public HashMap<String, Object> getDeviceProperty() {
		return deviceProperty;
	}
	public String getImei() {
		return imei;
	}
	public String getImsi() {
		return imsi;
	}
	/**
	 * Unboxing this in a boolean context throws NullPointerException while the field is still
	 * null.
	 */
	public Boolean getIsNetworkRoaming() {
		return isNetworkRoaming;
	}
	public String getLineNumber() {
		return lineNumber;
	}
	public String getMemoryInfo() {
		return memoryInfo;
	}
	public String getNetworkCountryIso() {
		return networkCountryIso;
	}
	public String getNetworkOperatorName() {
		return networkOperatorName;
	}
	public int getNetworkType() {
		return networkType;
	}
	public String getPetName() {
		return petName;
	}
	public int getPhoneType() {
		return phoneType;
	}
	public int getPhotoCount() {
		return photoCount;
	}
	/**
	 * Returns the stored list itself, so the caller's edits show up in this object.
	 */
	public ArrayList<String> getProcessName() {
		return processName;
	}
	public String getRelease() {
		return release;
	}
	public int getSdkVersion() {
		return sdkVersion;
	}
	public String getSendTime() {
		return sendTime;
	}
	public String getSimCountryIso() {
		return simCountryIso;
	}
	public String getSimOperator() {
		return simOperator;
	}
	public String getSimOperatorName() {
		return simOperatorName;
	}
	public int getVersionCode() {
		return versionCode;
	}
	public String getVersionName() {
		return versionName;
	}
	public int getVideoCount() {
		return videoCount;
	}
	

	/**
	 * Stores the caller's list itself, not a copy, and the other list and map setters do the same.
	 */
	public void setAppName(ArrayList<String> appName) {
		this.appName = appName;
	}
	public void setAudioCount(int audioCount) {
		this.audioCount = audioCount;
	}
	public void setBrowserMarks(HashMap<String, String> browserMarks) {
		this.browserMarks = browserMarks;
	}
	public void setBrowserTotalCount(int browserTotalCount) {
		this.browserTotalCount = browserTotalCount;
	}
	public void setCellLocation(CellLocation cellLocation) {
		this.cellLocation = cellLocation;
	}
	/**
	 * Replaces the whole map and does not merge it with the previous one.
	 */
	public void setDeviceProperty(HashMap<String, Object> deviceProperty) {
		this.deviceProperty = deviceProperty;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
	public void setIsNetworkRoaming(Boolean isNetworkRoaming) {
		this.isNetworkRoaming = isNetworkRoaming;
	}
	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}
	public void setMemoryInfo(String memoryInfo) {
		this.memoryInfo = memoryInfo;
	}
	public void setNetworkCountryIso(String networkCountryIso) {
		this.networkCountryIso = networkCountryIso;
	}
	public void setNetworkOperatorName(String networkOperatorName) {
		this.networkOperatorName = networkOperatorName;
	}
	public void setNetworkType(int networkType) {
		this.networkType = networkType;
	}
	public void setPetName(String petName) {
		this.petName = petName;
	}
	public void setPhoneType(int phoneType) {
		this.phoneType = phoneType;
	}
	public void setPhotoCount(int photoCount) {
		this.photoCount = photoCount;
	}
	public void setProcessName(ArrayList<String> processName) {
		this.processName = processName;
	}
	public void setRelease(String release) {
		this.release = release;
	}
	public void setSdkVersion(int sdkVersion) {
		this.sdkVersion = sdkVersion;
	}
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	public void setSimCountryIso(String simCountryIso) {
		this.simCountryIso = simCountryIso;
	}
	public void setSimOperator(String simOperator) {
		this.simOperator = simOperator;
	}
	public void setSimOperatorName(String simOperatorName) {
		this.simOperatorName = simOperatorName;
	}
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}
}
