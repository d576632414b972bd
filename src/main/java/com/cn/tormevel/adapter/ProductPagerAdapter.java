/*
 * Feeds a ViewPager with one page per map in the list. instantiateItem inflates the page layout,
 * binds each from key to the view with the same index in to, and adds the page to the container.
 * destroyItem removes the page again. isViewFromObject works because the object returned for each
 * page is the page view itself.
 */
package com.cn.tormevel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * One gallery page per row: texts are bound to their views, and the image is loaded from the
 * row's path with the size suffix.
 */
public class ProductPagerAdapter extends PagerAdapter {
	private Context context;
	private List<Map<String, Object>> list;
	private int resource;
	private String[] from;
	private int[] to;
	private String imgSize;
	/**
	 * One loader serves all pages of this adapter.
	 */
	private AsyncImageLoader asyncImageLoader = new AsyncImageLoader();

	public ProductPagerAdapter(Context context, List<Map<String, Object>> list, int resource, String[] from, int[] to, String imgSize) {
		this.context = context;
		this.list = list;
		this.resource = resource;
		this.from = from;
		this.to = to;
		this.imgSize = imgSize;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = LayoutInflater.from(context).inflate(resource, container, false);
		Map<String, Object> row = list.get(position);
		for (int i = 0; i < from.length; i++) {
			View view = page.findViewById(to[i]);
			// A missing key binds as empty text, or as an image path made of just the size suffix.
			String value = row.get(from[i]) == null ? "" : row.get(from[i]).toString();
			if (view instanceof ImageView) {
				final ImageView imageView = (ImageView) view;
				// The image URL is the row value plus imgSize, so a/b.jpg with !photo_640 gives
				// a/b.jpg!photo_640. A non-null return is shown at once; otherwise the image is
				// set when the callback runs.
				Drawable drawable = asyncImageLoader.loadDrawable(context, value + imgSize, new AsyncImageLoader.ImageCallback() {
					@Override
					public void imageLoaded(Drawable imageDrawable, String imageUrl) {
						imageView.setImageDrawable(imageDrawable);
					}
				});
				if (drawable != null) {
					imageView.setImageDrawable(drawable);
				}
			} else if (view instanceof TextView) {
				((TextView) view).setText(value);
			}
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
