package views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The gallery's ViewPager, as declared in activity_product_show. ViewPager.onInterceptTouchEvent
 * throws IllegalArgumentException on some multi-touch (pinch-zoom) events of its PhotoView pages;
 * this pager lets such an event go instead of closing the app.
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
