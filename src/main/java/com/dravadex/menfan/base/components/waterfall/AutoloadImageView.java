/*
 * An ImageView that shows a placeholder drawable, fetches a bitmap by URL through ImageLoader off
 * the UI thread, and swaps the bitmap in on the UI thread. Finished bitmaps go into a static map
 * keyed by URL that all instances share, so a repeated URL is drawn from the map without another
 * fetch. The context must be an Activity, since results are posted with runOnUiThread.
 */
package com.dravadex.menfan.base.components.waterfall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.base.net.ImageLoader;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class AutoloadImageView extends ImageView
{
	static HashMap<String,Bitmap> pageBitmap = new HashMap<String,Bitmap>();
	/**
	 * This is the latest URL requested, so a reused view shows only its newest image.
	 */
	String imageURL;
	
	Context context;
	public AutoloadImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	/**
	 * Recycles each cached bitmap and then empties the map, so it should run only when no view
	 * still displays one.
	 */
	public static void releaseMemory()
	{
		for(Bitmap bitmap : pageBitmap.values())
		{
			if(!bitmap.isRecycled())
			{
				bitmap.recycle();
			}
		}
		pageBitmap.clear();
	}
	public AutoloadImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	public AutoloadImageView(Context context)
	{
		super(context);
		this.context = context;
	}
	
	public void setBitmapURL(final String name)
	{
		imageURL = name;
		// The placeholder replaces the previous image at once while the new one is fetched or
		// looked up.
		setImageResource(R.drawable.morentu_2);
		if(!pageBitmap.containsKey(name))
		{
			// The load waits on its own thread, and only the finished bitmap goes to the UI thread.
			new Thread(new Runnable()
			{
				public void run()
				{
					Future<Bitmap> future = ImageLoader.getInstance().loadBitmap(context, name);
					
					Bitmap bitmap = null;
					try
					{
						// A failed load leaves bitmap null and the placeholder stays.
						bitmap = future.get();
					}
					catch(InterruptedException e)
					{
						e.printStackTrace();
					}
					catch(ExecutionException e)
					{
						e.printStackTrace();
					}
					if(bitmap != null)
					{
						final Bitmap loaded = bitmap;
						((Activity)context).runOnUiThread(new Runnable()
						{
							public void run()
							{
								// Entries are added only here, so a URL counts as cached only
								// after its load has finished.
								pageBitmap.put(name, loaded);
								// A view set to another URL meanwhile keeps that one.
								if(name.equals(imageURL))
								{
									setImageBitmap(loaded);
								}
							}
						});
					}
				}
			}).start();
		}
		else
		{
			((Activity)context).runOnUiThread(new Runnable()
			{
				public void run()
				{
					// Posting through the Activity keeps the draw on the UI thread even when
					// setBitmapURL is called from another thread.
					setImageBitmap(pageBitmap.get(name));
				}
			});
		}
	}
}
