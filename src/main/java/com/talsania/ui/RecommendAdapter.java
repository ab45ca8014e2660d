/*
 * Adapter over the raw list that LoadListTask fetched. Each element must be an AdInfo, because
 * getView casts it.
 */
package com.talsania.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import ads.wall.AdInfo;

// 适配器
class RecommendAdapter extends BaseAdapter {
	final RecommendFragment owner;
	public RecommendAdapter(RecommendFragment owner,Context context, List items) {
		super();
		this.owner =owner;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		final AdInfo info = (AdInfo) items.get(pos);

		View view = null;

		try {

			// Each call asks the ItemFactory singleton for a new row view. If that throws, the
			// exception is logged and null is returned to the ListView.
			view = ItemFactory.getInstance().createView(context, info, 0, 0);
			view.setTag(view);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	Context context;

	List items;

}
