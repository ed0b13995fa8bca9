/*
 * Flattens window view hierarchies into lists of leaf views. getAllViews walks each root
 * depth-first through collectViews, and getVisibleViews filters that list by each view's own
 * visibility. Subclasses can watch each leaf as it is found by overriding onViewCollected, which
 * fires on every traversal.
 */
package com.networkbench.agent.impl.view.capture;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.networkbench.agent.impl.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import decoder.StringDecoder;

public class ViewTreeCollector {
	private final static String TAG = StringDecoder.decode("", "");

	private List<View> rootViews;
	private List<WindowManager.LayoutParams> layoutParams;

	public ViewTreeCollector(List<View> rootViews, List<WindowManager.LayoutParams> layoutParams) {
		this.rootViews = rootViews;
		this.layoutParams = layoutParams;
	}

	private List<View> getVisibleViews() {
		List<View> result = new ArrayList<>();
		for (View v : getAllViews()) {
			if (v == null) continue;
			// Only the leaf's own flag is tested, so a VISIBLE view inside a GONE parent is still
			// kept.
			if (v.getVisibility() != View.VISIBLE) continue;
			result.add(v);
		}
		return result;
	}

	public List<View> getAllViews() {
		List<View> result = new ArrayList<>();
		for (View root : rootViews) {
			result.addAll(collectViews(root));
		}

		return result;
	}

	private Bitmap createBitmap(int width, int height) {
		Bitmap.Config config = Bitmap.Config.ARGB_8888;
		// ARGB_8888 uses four bytes per pixel, so a bitmap of 100 by 200 pixels needs 80,000
		// bytes.
		return Bitmap.createBitmap(width, height, config);
	}

	// Recursively gathers the leaf views below the given view.
	private List<View> collectViews(View v) {
		List<View> res = new ArrayList<>();
		if (v == null) {
			LogUtils.log(TAG, StringDecoder.decode("", ""));
			return res;
		}

		// ViewGroups themselves are never added, only their descendants, so an empty group
		// contributes nothing.
		if (v instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) v;
			int size = viewGroup.getChildCount();
			for (int i = 0; i < size; i++) {
				res.addAll(collectViews(viewGroup.getChildAt(i)));
			}
		} else {
			res.add(v);
			onViewCollected(v);
		}
		return res;
	}

	// Hook called for each collected leaf view; does nothing by default.
	public void onViewCollected(View view) {
	}

}
