package com.teltafen.krishiapp.com.teltafen.krishiapp;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that host support-library fragments, such as the tabbed detail pages.
 */
public abstract class AbstractActivity extends FragmentActivity {

}
