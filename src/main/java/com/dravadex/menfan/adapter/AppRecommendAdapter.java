/*
 * List adapter that shows recommended apps, with a footer row that triggers paging. While fewer
 * apps are held than totalCount, the list has one extra row of view type 1. When getView renders
 * that footer and the activity is not already loading, it sets activity.isLoading, advances
 * pageIndex into activity.pageNo and calls activity.loadApps. Further pages load only after the
 * activity resets isLoading. Rows of type 0 bind name, short intro and icon through a ViewHolder
 * kept as the view tag.
 */
package com.dravadex.menfan.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.activity.AppRecommendActivity;
import com.dravadex.menfan.utils.ViewUtils;
import com.dravadex.menfan.vo.AppVO;

import java.util.ArrayList;

public final class AppRecommendAdapter extends BaseAdapter
{
  /**
   * Scratch reference that getView reassigns on every row; it does not belong to any single row.
   */
  ViewHolder holder;
  AppRecommendActivity activity;
  ListView listView;
  ArrayList<AppVO> apps;
  private int totalCount;
  private int pageIndex;

  public AppRecommendAdapter(AppRecommendActivity activity, ListView listView, ArrayList<AppVO> apps, int totalCount, int pageIndex)
  {
    this.activity = activity;
    this.listView = listView;
    this.apps = apps;
    this.totalCount = totalCount;
    this.pageIndex = pageIndex;
  }

  // One extra row for the loading footer while not all apps are loaded.
  @Override
  public final int getCount()
  {
    // Example: 20 of 45 apps gives 21 rows, and 45 of 45 gives 45. A null list, or one larger than
    // totalCount, gives 0.
    int count = 0;
    if ((this.apps != null) && (this.apps.size() < this.totalCount))
      count = this.apps.size() + 1;
    else if ((this.apps != null) && (this.apps.size() == this.totalCount))
      count = this.apps.size();
    return count;
  }

  @Override
  public final Object getItem(int position)
  {
    // The footer row has no data item, so it yields null.
    return getItemViewType(position) == 1 ? null : this.apps.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final int getItemViewType(int position)
  {
    // With 20 of 45 apps, position 20 is the footer; once all apps are loaded, no row is a footer.
    return (position == getCount() - 1) && (this.apps.size() < this.totalCount) ? 1 : 0;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    int viewType = getItemViewType(position);
    // Recycled views are only handed back for the same view type, since getViewTypeCount reports
    // 2, so a new view is inflated only when none is given.
    if (convertView == null)
    {
      switch (viewType)
      {
      case 0:
        convertView = ViewUtils.inflateView(this.activity, R.layout.apprecommend_item);
        this.holder = new ViewHolder(this);
        this.holder.icon = (ImageView) convertView.findViewById(R.id.boutique_app_icon);
        this.holder.name = (TextView) convertView.findViewById(R.id.boutique_app_name);
        this.holder.describe = (TextView) convertView.findViewById(R.id.boutique_app_describe);
        convertView.setTag(this.holder);
        break;
      case 1:
        convertView = ViewUtils.inflateView(this.activity, R.layout.apprecommend_wait_item);
        break;
      default:
        break;
      }
    }
    switch (viewType)
    {
    case 0:
      {
        // The holder is read back from the tag so that recycled rows are bound correctly.
        this.holder = (ViewHolder) convertView.getTag();
        AppVO app = this.apps.get(position);
        if (app != null)
        {
          this.holder.name.setText(app.getName());
          this.holder.describe.setText(app.getS_intro());
        }
        Bitmap bitmap = app != null ? app.getBitmap() : null;
        if ((bitmap != null) && (!bitmap.isRecycled()))
        {
          this.holder.icon.setImageBitmap(bitmap);
          break;
        }
        // Falls back to the default icon when the app has no bitmap or its bitmap was recycled.
        this.holder.icon.setImageResource(R.drawable.morentu32);
        break;
      }
    case 1:
      // footer became visible: request the next page once
      if ((!this.activity.isLoading) && (position == getCount() - 1) && (this.apps.size() < this.totalCount))
      {
        this.activity.isLoading = true;
        // Pre-increment: pageIndex 1 becomes 2, and 2 is sent as pageNo.
        this.activity.pageNo = ++this.pageIndex;
        this.activity.loadApps();
      }
      break;
    default:
      break;
    }
    return convertView;
  }

  @Override
  public final int getViewTypeCount()
  {
    return 2;
  }
}
