/*
 * A process-wide singleton holds the Context it was first created with and offers helpers built on
 * it. These decode drawable resources, lazily cache two default images, look up strings, hide or
 * show the soft keyboard, show toasts and produce an MD5 hex digest. Calls to instance after the
 * first ignore their argument, so every later caller uses the first caller's resources and
 * services.
 */
package com.dravadex.menfan.base.components.waterfall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dravadex.menfan.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;

public class MyMGUtils
{
	Context mCtx;
	private static MyMGUtils mUtils;
	
	private MyMGUtils(Context ctx)
	{
		this.mCtx = ctx;
	}
	
	/**
	 * This is not synchronized.
	 */
	public static MyMGUtils instance(Context ctx)
	{
		if(mUtils == null)
		{
			mUtils = new MyMGUtils(ctx);
		}
		
		return mUtils;
	}
	
	/**
	 * The separator follows every byte, including the last; for example, bytes {0x0a, 0xff} with
	 * ":" give "0a:ff:".
	 */
	private String toHexString(byte[] bytes, String separator)
	{
		StringBuilder builder = new StringBuilder();
		for(byte element : bytes)
		{
			// Two hex digits a byte, so bytes below 0x10 keep their leading zero.
			builder.append(String.format("%02x", element & 0xFF)).append(separator);
		}
		return builder.toString();
	}
	
	/**
	 * Any non-null, non-empty string passes, including one made only of spaces.
	 */
	public boolean checkString(String text)
	{
		return text != null && text.length() > 0;
	}
	
	public Bitmap getBitmap(int resId)
	{
		return BitmapFactory.decodeResource(mCtx.getResources(), resId);
	}
	
	private Bitmap mDefaultAvator;
	/**
	 * The bitmap is decoded on the first call only, and the same Bitmap is returned afterwards, so
	 * callers share it.
	 */
	public Bitmap getDefaultAvatar()
	{
		if(mDefaultAvator == null)
		{
			mDefaultAvator = BitmapFactory.decodeResource(
					mCtx.getResources(), R.drawable.guanyuwomen);
		}
		return mDefaultAvator;
	}
	
	
	private NinePatchDrawable mDefaultMap;
	public NinePatchDrawable getDefaultMap()
	{
		if(mDefaultMap == null)
		{
			// The cast requires head_bg to be a nine-patch resource.
			mDefaultMap = (NinePatchDrawable)mCtx.getResources().getDrawable(R.drawable.head_bg);
		}
		return mDefaultMap;
	}

	public String getString(int resId)
	{
		return mCtx.getResources().getString(resId);
	}
	
	public void hideKeyboard(View view)
	{
		InputMethodManager manager = (InputMethodManager)mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	public void showKeyboard()
	{
		// Each call starts a new Timer thread. The toggle runs 400 ms later on that thread and
		// flips the keyboard, hiding it if it is already showing.
		Timer timer = new Timer();
		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				InputMethodManager manager = (InputMethodManager)mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
				manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			}
		};
		timer.schedule(task, 400);
	}
	
	public void showLong(String text)
	{
		Toast.makeText(mCtx, text, Toast.LENGTH_LONG).show();
	}
	
	public void showShort(String text)
	{
		Toast.makeText(mCtx, text, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The text is encoded with the platform default charset, and the 16-byte digest becomes 32
	 * lowercase hex characters. A null text throws NullPointerException.
	 */
	public String toMd5(String text)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(text.getBytes());
			return toHexString(digest.digest(), "");
		}
		catch(NoSuchAlgorithmException eb)
		{
		}
		// This line is reached only when MD5 is unavailable, and callers get an empty string
		// instead of an exception.
		return "";
	}
}
