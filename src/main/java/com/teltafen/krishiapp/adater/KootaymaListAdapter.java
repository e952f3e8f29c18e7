/*
 * Draws a farmer group row from two parallel arrays: the name at a position and the icon resource
 * at the same position.
 */
package com.teltafen.krishiapp.adater;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltafen.krishiapp.R;

/**
 * Draws one farmer group row: its icon and its name, taken from the two arrays at the same
 * position.
 */
public class KootaymaListAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] itemname;
	private final Integer[] imgid;

	public KootaymaListAdapter(Activity context, String[] itemname, Integer[] imgid) {
		// The parent gets the names array, so the row count is its length and imgid must be at
		// least that long.
		super(context, R.layout.kootayma_list_row, itemname);
		this.context = context;
		this.itemname = itemname;
		this.imgid = imgid;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row already has the layout, so only a missing one is inflated.
		if (view == null)
			view = context.getLayoutInflater().inflate(R.layout.kootayma_list_row, parent, false);

		((TextView) view.findViewById(R.id.item)).setText(itemname[position]);
		((ImageView) view.findViewById(R.id.icon)).setImageResource(imgid[position]);
		return view;
	}
}
