/*
 * Adds nothing to CustomListAdapter: it hands the activity and the shared row list to the parent,
 * so rows look the same.
 */
package com.teltafen.krishiapp.adater;

import android.app.Activity;

import com.teltafen.krishiapp.model.Model;

import java.util.List;

/**
 * Draws the same row as CustomListAdapter.
 */
public class CustomListFruitsAdapter extends CustomListAdapter {

	public CustomListFruitsAdapter(Activity activity, List<Model> mItems) {
		super(activity, mItems);
	}
}
