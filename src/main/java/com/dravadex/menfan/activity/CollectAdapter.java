/*
 * Lists the titles of collected MagazineVO items with the storeitem layout, and stores a
 * CollectViewHolder as each row's tag. Each row gets fresh click and long-click listeners bound to
 * its item: a click opens the article, and a long press asks CollectActivity for the delete
 * dialog.
 */
package com.dravadex.menfan.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.vo.MagazineVO;

import java.util.List;

/**
 * 收藏列表适配器
 */
final class CollectAdapter extends BaseAdapter {

	final CollectActivity activity;

	private List<MagazineVO> items;

	private CollectViewHolder holder;

	public CollectAdapter(CollectActivity collectActivity, List<MagazineVO> items) {
		super();
		activity = collectActivity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a freshly inflated row needs a holder built, since a recycled row already carries
		// one in its tag.
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.storeitem,
					null);
			holder = new CollectViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.boutique_app_name);
			convertView.setTag(holder);
		}
		holder = (CollectViewHolder) convertView.getTag();
		final MagazineVO item = items.get(position);
		if (item != null) {
			holder.titleView.setText(item.getArticleTitle());
		}
		// Listeners are replaced on every bind because a recycled row may now show a different
		// item.
		convertView.setOnClickListener(new CollectItemClickListener(this, item));
		convertView
				.setOnLongClickListener(new CollectItemLongClickListener(this, item));
		return convertView;
	}
}
