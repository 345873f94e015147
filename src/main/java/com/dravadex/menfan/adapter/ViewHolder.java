/*
 * Caches an app row's icon, name and description views, and is stored as the row's tag.
 */
package com.dravadex.menfan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
  ImageView icon;
  TextView name;
  TextView describe;
  final AppRecommendAdapter owner;

  ViewHolder(AppRecommendAdapter adapter)
  {
    this.owner = adapter;
  }
}
