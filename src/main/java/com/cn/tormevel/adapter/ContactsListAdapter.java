/*
 * Lists contacts, one row per ContactInfo showing its name and first phone number; each getView
 * call inflates a fresh row.
 */
package com.cn.tormevel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.tormevel.R;
import com.cn.tormevel.beans.ContactInfo;

import java.util.List;

public class ContactsListAdapter extends BaseAdapter {
	private List<ContactInfo> list;
	private Context context;
	private LayoutInflater mInflater;
	private int itemNum = 0;

	public ContactsListAdapter(Context context, List<ContactInfo> list) {
		this.context = context;
		this.list = list;
		// The count is fixed here, so items added to or removed from the list later do not change
		// getCount.
		itemNum = list.size();
		Log.d("business", "size:" + itemNum);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getViewTypeCount() {
		// ListView rejects a view type count below 1
		return Math.max(itemNum, 1);
	}

	@Override
	public int getCount() {
		return itemNum;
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
		ViewHolder holder = new ViewHolder();
		convertView = mInflater.inflate(R.layout.contactslist_item, null);
		holder.displayName = (TextView) convertView
				.findViewById(R.id.displayName);
		holder.phoneNum = (TextView) convertView.findViewById(R.id.phoneNum);
		ContactInfo contact = list.get(position);
		holder.displayName.setText(contact.getContactName());
		Log.d("business", "name:" + contact.getContactName() + ",number:"
				+ contact.getContactPhone().get(0));
		// Each contact needs at least one phone number, because get(0) on an empty list throws.
		holder.phoneNum.setText(contact.getContactPhone().get(0));
		convertView.setTag(holder);
		return convertView;
	}

	/**
	 * The holder is set as the row's tag, but getView never reads it back.
	 */
	public class ViewHolder {
		public TextView displayName;
		public TextView phoneNum;
	}

}
