/*
 * Turns each Model of a list into a row with a network-loaded thumbnail, a title and a season.
 * Recycled row views are reused, and images come through the one ImageLoader that AppController
 * creates lazily.
 */
package com.teltafen.krishiapp.adater;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.teltafen.krishiapp.R;
import com.teltafen.krishiapp.app.AppController;
import com.teltafen.krishiapp.model.Model;

import java.util.List;

/**
 * Draws one list row: the thumbnail, the title and the season. The adapter holds the activity's
 * own list, so rows added to it show after notifyDataSetChanged.
 */
public class CustomListAdapter extends BaseAdapter {

	private Activity activity;
	private List<Model> mItems;
	/**
	 * Every adapter gets the same loader from the application, so its bitmap cache is shared
	 * across screens.
	 */
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();

	public CustomListAdapter(Activity activity, List<Model> mItems) {
		this.activity = activity;
		this.mItems = mItems;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int location) {
		return mItems.get(location);
	}

	@Override
	public long getItemId(int position) {
		// The id is only the position, so it moves whenever a row is inserted before it; the list
		// screens look items up by position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a missing row view is inflated, with attachToRoot false because the ListView adds
		// the row itself; a recycled row already has the layout and keeps its child views.
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.list_row, parent, false);

		NetworkImageView thumbNail = (NetworkImageView) convertView
				.findViewById(R.id.thumbnail);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView season = (TextView) convertView.findViewById(R.id.season);

		Model m = mItems.get(position);

		// Rows built from bundled titles carry no thumbnail URL and no season, so those parts of
		// the row stay empty.
		thumbNail.setImageUrl(m.getmThumbnailUrl(), imageLoader);
		title.setText(m.getmTitle());
		season.setText(m.getmSeason());

		return convertView;
	}
}
