package com.teltafen.krishiapp.app;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application object. It holds the one Volley request queue and the image loader that every
 * screen shares.
 */
public class AppController extends Application {

	public static final String TAG = AppController.class.getSimpleName();

	private static AppController mInstance;

	private RequestQueue mRequestQueue;

	private ImageLoader mImageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until this has run, so nothing may ask for the queue or the
		// loader before the application is created.
		mInstance = this;
	}

	public static synchronized AppController getInstance() {
		return mInstance;
	}

	private RequestQueue getRequestQueue() {
		// Created on first use and kept for the life of the process; every request and image
		// shares it.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			// Decoded bitmaps are kept in memory, up to an eighth of the heap, counted in bytes.
			final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
					(int) (Runtime.getRuntime().maxMemory() / 8)) {
				// Each entry counts its bitmap's bytes, matching the byte limit above. For
				// example, a 64 MB heap gives an 8 MB limit, which holds about two 1024×1024
				// ARGB_8888 bitmaps of 4 MB each.
				@Override
				protected int sizeOf(String key, Bitmap bitmap) {
					return bitmap.getByteCount();
				}
			};
			mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return mImageLoader;
	}

	public <T> void addToRequestQueue(Request<T> req) {
		// Requests queued without a tag all share TAG, so cancelPendingRequests(TAG) drops all of
		// them together.
		addToRequestQueue(req, TAG);
	}

	/** Queues the request under the tag, so that cancelPendingRequests(tag) can drop it. */
	public <T> void addToRequestQueue(Request<T> req, Object tag) {
		req.setTag(tag);
		getRequestQueue().add(req);
	}

	/** Cancels the requests queued under the tag; their listeners are then never called. */
	public void cancelPendingRequests(Object tag) {
		getRequestQueue().cancelAll(tag);
	}
}
