/*
 * Shows phone entries from maps keyed "personname" and "personphone"; each row has a name and a
 * direct-dial button, and the first row stands out. Tapping a button starts a thread that reports
 * the call through Model and, without waiting for it, starts the call intent.
 */
package com.cn.tormevel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.cn.tormevel.R;
import com.cn.tormevel.beans.PostData;
import com.cn.tormevel.model.Model;

import java.util.List;
import java.util.Map;

public class PhoneAdapter extends BaseAdapter {
	private List<Map<String, Object>> list;
	private int count;
	private LayoutInflater mInflater;
	private Context context;

	public PhoneAdapter(Context context, List<Map<String, Object>> list) {
		this.list = list;
		// The count is taken once here, so later changes to the list are not seen.
		count = list.size();
		this.context = context;
		mInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		Log.d("business", "position:" + position);
		// Rows are recycled, and the holder in the tag saves repeated findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.phone_list, null);
			holder.mTextView = (TextView) convertView.findViewById(R.id.name);
			holder.mButton = (Button) convertView.findViewById(R.id.phone);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Both keys must hold non-null values, or toString throws.
		final String phoneNum = list.get(position).get("personphone")
				.toString();
		String name = list.get(position).get("personname").toString();

		Log.d("business", "position:" + position);
		Log.d("business", "name:" + name + ",phone:" + phoneNum);
		// Every row is reset to black, plain and 20sp before the position-0 check, so a recycled
		// view that once showed row 0 drops its red, bold, 26sp style.
		holder.mTextView.setTextColor(context.getResources().getColor(
				R.color.black));
		holder.mButton.setTextColor(context.getResources()
				.getColor(R.color.black));
		holder.mButton.getPaint().setFakeBoldText(false);
		holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		if (position == 0) {
			holder.mTextView.setTextColor(context.getResources().getColor(
					R.color.red));
			holder.mButton.setTextColor(context.getResources().getColor(
					R.color.red));
			holder.mButton.getPaint().setFakeBoldText(true);
			holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
		}
		holder.mTextView.setText(name);
		holder.mButton.setText("直拨：" + phoneNum);
		// Each bind sets a new listener, so a recycled button dials the number of the row it now
		// shows.
		holder.mButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + phoneNum));
				// The report runs on its own thread alongside the call activity, and its result is
				// never awaited.
				Thread t = new Thread(new CallThread(phoneNum));
				t.start();
				context.startActivity(intent);

			}

		});
		return convertView;
	}

	/**
	 * Sends m=Phone, a=call and the number through Model.select, off the UI thread.
	 */
	class CallThread implements Runnable {
		String number;

		public CallThread(String number) {
			this.number = number;
		}

		@Override
		public void run() {
			Model model = new Model(context, true);
			PostData postData = new PostData();
			postData.add("m", "Phone").add("a", "call").add("number", number);
			model.select(postData);
		}

	}

	public class ViewHolder {
		public TextView mTextView;
		public Button mButton;
	}
}
