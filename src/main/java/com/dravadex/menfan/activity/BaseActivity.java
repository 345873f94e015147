/*
 * Base screen for the app's activities. It replaces the options menu with a bottom PopupWindow
 * that holds up to six text items in two rows, and it offers shared dialogs for network errors,
 * quitting, APK download and update progress. onCreate inflates the popup layout and fills list
 * with three default items. Subclasses can change list through setMenu or setSubMenuList before
 * the menu key is pressed. onPrepareOptionsMenu then lays the items into the popup rows and shows
 * it through showPopupwindow. The dialogs share the manage field, which holds the most recently
 * created CommonDialog.
 */
package com.dravadex.menfan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.base.components.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
	
	public LayoutInflater mInflater;
	private Context context;
	/**
	 * Menu items in display order; onPrepareOptionsMenu lays them out, and setMenu and
	 * setSubMenuList change them.
	 */
	ArrayList<TextView> list;
	
	/** 现在菜单是否存在 **/
	public boolean ismenushow = true;
	/** pw的布局视图 **/
	View vPopupWindow;
	protected ProgressDialog m_pDialog;
	protected SharedPreferences sp;
	CommonDialog manage;

	/**
	 * Created in onCreate; showPopupwindow makes a new one only if it is still null.
	 */
	public PopupWindow pw;

	// 创建子菜单项
	private void initSubMenu() {
		// 创建 收藏视图
		TextView tvCollect = new TextView(this);

		tvCollect.setTextColor(Color.rgb(255, 255, 255));
		// Weight 1 in each LinearLayout.LayoutParams shares a row's width evenly among its items.
		tvCollect.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.menu_shoucang, 0, 0);
		tvCollect.setGravity(Gravity.CENTER);
		tvCollect.setText(R.string.xihuanshoucang);
		tvCollect.setOnClickListener(new MenuCollectClickListener(this));// 收藏点击事件
		list.add(tvCollect);

		// 创建 推荐视图
		TextView tvRecommend = new TextView(this);
		tvRecommend.setTextColor(Color.rgb(255, 255, 255));
		tvRecommend.setLayoutParams( new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		tvRecommend.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.menu_tuijian, 0, 0);
		tvRecommend.setGravity(Gravity.CENTER);
		tvRecommend.setText(R.string.chaoliubibei);
		tvRecommend.setOnClickListener(new AppRecommendClickListener(this));// 推荐点击事件
		list.add(tvRecommend);
		
		// 创建 更多视图
		TextView tvMore = new TextView(this);
		tvMore.setTextColor(Color.rgb(255, 255, 255));
		tvMore.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		tvMore.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.menu_gengduo, 0, 0);
		tvMore.setGravity(Gravity.CENTER);
		// The four spaces on each side widen the label of the last default item.
		tvMore.setText("    " + getResources().getString(R.string.gengduo) + "    ");

		tvMore.setOnClickListener(new MoreClickListener(this));// 更多点击事件
		list.add(tvMore);

	}

	/**
	 * 无SD卡提示
	 */
	protected void noSdCardTip(String s, int rl_sdcardtip) {
		// rl_sdcardtip must name a LinearLayout in the current layout; its children are replaced
		// by one centred message that fills it, at text size 25.
		LinearLayout llNoSdCard = (LinearLayout) findViewById(rl_sdcardtip);
		llNoSdCard.removeAllViews();
		TextView tv = new TextView(this);
		tv.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(25);
		tv.setText(s);
		llNoSdCard.addView(tv);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		mInflater = LayoutInflater.from(this);
		context = this;
		// mInflater must be set before this inflate, and list must exist before initSubMenu adds
		// to it.
		vPopupWindow = mInflater.inflate(R.layout.menu_magzine, null, false);
		pw=new PopupWindow(vPopupWindow,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,true);
		list = new ArrayList<TextView>();
		initSubMenu();
	}

	/**
	 * True until the popup rows have been filled; a four-item list sets it back to true, so that
	 * case is rebuilt on every call.
	 */
	private boolean rebuildMenu = true;

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// With more than six items, the standard options menu is used and no popup appears.
		if (list.size() > 6) {//如果菜单超过6个则调用实体菜单
			return super.onPrepareOptionsMenu(menu);
		}

		if (vPopupWindow == null) {
			vPopupWindow = mInflater.inflate(R.layout.menu_magzine, null, false);
		}

		if (list.size() == 4) {
			rebuildMenu = true;
		}

		// Row layout by count: 1 to 3 items all go in the top row; 4 split 2 and 2; 5 split 2 on
		// top and 3 below; 6 split 3 and 3. The first item of each row gets the left background
		// and the others get the centre one; every item gets top padding 21 and bottom padding 12.
		// Except in the four-item case, the rows are filled only on the first call, and later
		// calls show the views added then.
		if (rebuildMenu) {// 如果菜单按钮还没有添加入视图就添加入视图
			rebuildMenu = false;
			LinearLayout llTop = (LinearLayout) vPopupWindow.findViewById(R.id.menu_create_linearLayout1);
			LinearLayout llBottom = (LinearLayout) vPopupWindow.findViewById(R.id.menu_create_linearLayout2);
			llTop.removeAllViews();
			llBottom.removeAllViews();

			if (list != null && list.size() == 1) {
				list.get(0).setBackgroundResource(R.drawable.menu_top_left);
				list.get(0).setPadding(0, 21, 0, 12);
				llTop.addView(list.get(0), 0);
			} else if (list != null && list.size() == 2) {
				for (int i = 0; i < list.size(); i++) {
					if (i == 0) {
						list.get(i).setBackgroundResource(R.drawable.menu_top_left);
					} else {
						list.get(i).setBackgroundResource(R.drawable.menu_center_top);
					}
					list.get(i).setPadding(0, 21, 0, 12);
					llTop.addView(list.get(i), i);
				}
			} else if (list != null && list.size() == 3) {
				for (int i = 0; i < list.size(); i++) {
					if (i == 0) {
						list.get(i).setBackgroundResource(R.drawable.menu_top_left);
					} else {
						list.get(i).setBackgroundResource(R.drawable.menu_center_top);
					}
					list.get(i).setPadding(0, 21, 0, 12);
					llTop.addView(list.get(i), i);
				}
			} else if (list != null && list.size() == 4) {
				for (int i = 0; i < list.size(); i++) {
					if (i < 2) {
						if (i == 0) {
							list.get(i).setBackgroundResource(R.drawable.menu_top_left);
						} else {
							list.get(i).setBackgroundResource(R.drawable.menu_center_top);
						}
						list.get(i).setPadding(0, 21, 0, 12);
						llTop.addView(list.get(i), i);
					} else {
						if (i == 2) {
							list.get(i).setBackgroundResource(R.drawable.menu_top_left);
						} else {
							list.get(i).setBackgroundResource(R.drawable.menu_center_foot);
						}
						list.get(i).setPadding(0, 21, 0, 12);
						llBottom.addView(list.get(i));
					}
				}
			} else if (list != null && list.size() == 5) {
				for (int i = 0; i < list.size(); i++) {
	
					if (i < 2) {
						if (i == 0) {
							list.get(i).setBackgroundResource(R.drawable.menu_top_left);
						} else {
							list.get(i).setBackgroundResource(R.drawable.menu_center_top);
						}
						list.get(i).setPadding(0, 21, 0, 12);
						llTop.addView(list.get(i), i);
					} else {
						if (i == 2) {
							list.get(i).setBackgroundResource(R.drawable.menu_top_left);
						} else {
							list.get(i).setBackgroundResource(R.drawable.menu_center_foot);
						}
						list.get(i).setPadding(0, 21, 0, 12);
						llBottom.addView(list.get(i));
					}
				}
			} else if (list != null && list.size() == 6) {
				for (int i = 0; i < list.size(); i++) {
					
					if (i < 3) {
						if (i == 0) {
							list.get(i).setBackgroundResource(R.drawable.menu_top_left);
						} else {
							list.get(i).setBackgroundResource(R.drawable.menu_center_top);
						}
						list.get(i).setPadding(0, 21, 0, 12);
						llTop.addView(list.get(i), i);
					} else {
						if (i == 3) {
							list.get(i).setBackgroundResource(R.drawable.menu_top_left);
						} else {
							list.get(i).setBackgroundResource(R.drawable.menu_center_foot);
						}
						list.get(i).setPadding(0, 21, 0, 12);
						llBottom.addView(list.get(i));
					}
				}
			}
		}

		// 显示菜单 弹出窗口
		showPopupwindow(this, vPopupWindow);

		// Returning false keeps the system menu from opening, since the popup has already been
		// shown.
		return false;
	}

    /**
     * Removes one item; on an empty list nothing happens, and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void setMenu(int index){
		if(list != null && list.size() > 0){
			list.remove(index);
		}
	}

	/**
	 * The second removal works on the shortened list, so setMenu(0, 0) removes the first two items
	 * and setMenu(0, 1) removes the first and third.
	 */
	public void setMenu(int index, int indexTwo){
		setMenu(index);
		setMenu(indexTwo);
	}

	/**
	 * Copies the given items into the existing list and keeps the same list object.
	 */
	public void setSubMenuList(List<TextView> subMenuList){
		this.list.clear();
		this.list.addAll(subMenuList);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 弹出窗口
	 * 
	 * @param context
	 * @param vPopupWindow
	 */
	public void showPopupwindow(Context context, View vPopupWindow) {
		
		if (pw == null) 
			pw = new PopupWindow(vPopupWindow, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,true);
		
     	// Focus in touch mode lets the popup's content view receive key events for
     	// PopupKeyListener.
     	vPopupWindow.setFocusableInTouchMode(true);
		vPopupWindow.setOnKeyListener(new PopupKeyListener(this));
		pw.setAnimationStyle(R.style.AnimationPreview);
		pw.setFocusable(true);
		// PopupWindow needs a background drawable before it will close on touches outside it.
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.update();
		// Appears at the bottom, full width and as tall as its content, as set when pw was
		// constructed.
		pw.showAtLocation(vPopupWindow, Gravity.BOTTOM,0, 0);
	}

	protected void showShareDialog(){

	}

	/**
	 * 网络异常对话框。
	 */
	public void showNetErrorDialog() {
		// 显示提示
		manage = new CommonDialog(context, getResources().getString(R.string.prompt));
		final View errorView = this.mInflater.inflate(R.layout.error_dialog, null);
		Button ensure = (Button) errorView.findViewById(R.id.error_ensure);
		ensure.setOnClickListener(new WirelessSettingsClickListener(this));
		manage.setContent(errorView);
		manage.show();
	}


	/**
	 * 退出/清缓存对话框。
	 */
	protected void showMenuQuitDialog() {
		manage = new CommonDialog(context, getResources().getString(R.string.is_quit));
		final View quitView = this.mInflater.inflate(R.layout.quit_clear, null);
		CheckBox cbQuitDialogMenu = (CheckBox) quitView.findViewById(R.id.checkBox1);
		Button confirm = (Button) quitView.findViewById(R.id.confirmBtn);
		Button cancel = (Button) quitView.findViewById(R.id.cancelBtn);
		// The CheckBox itself is passed, not its state at this moment, so the confirm handler can
		// check it when clicked.
		confirm.setOnClickListener(new QuitConfirmClickListener(this, cbQuitDialogMenu));
		cancel.setOnClickListener(new ManageClickListener(this));
		manage.setContent(quitView);
		manage.show();
	}

	/**
	 * 是否下载Apk对话框。
	 */
	protected void showIsDownloadApkDialog(String urlText,String address) {
		manage = new CommonDialog(context, getResources().getString(R.string.prompt));
		final View showdownloadapk = mInflater.inflate(R.layout.downloadapk,null);
		Button confirm = (Button) showdownloadapk.findViewById(R.id.confirmBtn);
		Button cancel = (Button) showdownloadapk.findViewById(R.id.cancelBtn);
		// urlText and address go unchanged to the confirm handler; the cancel handler gets only
		// the activity.
		confirm.setOnClickListener(new OpenUrlClickListener(this,urlText,address));
		cancel.setOnClickListener(new CancelClickListener(this));
		manage.setContent(showdownloadapk);
		manage.show();
	}

	/**
	 * 显示更新进度条。
	 */
	protected void showProgressDialog() {
		// Each call creates a new dialog and stores it in m_pDialog, so code that updates progress
		// reaches the latest one.
		m_pDialog = new ProgressDialog(this);
		// 设置进度条风格，风格为水平的
		m_pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// 设置ProgressDialog 标题
		m_pDialog.setTitle(getResources().getString(R.string.prompt));
		// 设置ProgressDialog 提示信息
		m_pDialog.setMessage(getResources().getString(R.string.updating));
		// 设置ProgressDialog 标题图标
		m_pDialog.setIcon(R.drawable.icon);
		// With the ProgressBar default maximum of 100, the bar starts full.
		m_pDialog.setProgress(100);
		// The back key cannot close the dialog; it stays until code dismisses it.
		m_pDialog.setCancelable(false);
		// 设置ProgressDialog 的进度条是否不明确
		m_pDialog.setIndeterminate(false);
		m_pDialog.incrementProgressBy(0);
		// 让ProgressDialog显示
		m_pDialog.show();
	}

}
