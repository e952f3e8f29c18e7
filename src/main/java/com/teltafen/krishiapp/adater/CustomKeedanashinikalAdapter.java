/*
 * Adds nothing to CustomListAdapter: it hands the activity and the row list straight to the
 * parent, so its rows look the same.
 */
package com.teltafen.krishiapp.adater;

import android.app.Activity;

import com.teltafen.krishiapp.model.Model;

import java.util.List;

/**
 * Draws the same row as CustomListAdapter.
 */
public class CustomKeedanashinikalAdapter extends CustomListAdapter {

	public CustomKeedanashinikalAdapter(Activity activity, List<Model> mItems) {
		super(activity, mItems);
	}
}
