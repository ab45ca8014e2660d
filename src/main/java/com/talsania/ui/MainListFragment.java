/*
 * Main list screen that builds a ListView of AppConfig.bookNames through a SimpleAdapter and
 * restores the saved scroll position. Item clicks, scroll events and the recommend button go to
 * helper listeners that are given this fragment. When AppConfig.categoryIndex is 0, it also adds a
 * banner AdView to the ad layout. setupAd looks up views in rootView, so it only works after
 * onCreateView has inflated it.
 */
package com.talsania.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.talsania.AppConfig;
import com.talsania.MainActivity;
import com.talsania.R;

import java.util.ArrayList;
import java.util.HashMap;

import ads.sdk.core.banner.AdView;

public class MainListFragment extends Fragment {

	private AdView adView;
	MainActivity activity;
	public MainListFragment(MainActivity activity) {
		this.activity = activity;

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.main_total_list, container,
				false);
		// This call must stay after the inflate above, because setupAd reads rootView.
		if (AppConfig.categoryIndex == 0)
			setupAd();
		listView = (ListView) rootView.findViewById(R.id.listView);
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < AppConfig.bookNames.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();

			// Each row map holds the single key "textPart", which the adapter below maps to
			// R.id.text. Renaming one side without the other leaves the rows blank.
			map.put("textPart", AppConfig.bookNames[i]);

			list.add(map);
		}

		SimpleAdapter listItemAdapter = new SimpleAdapter(activity, list,
				R.layout.main_list_item, new String[] { "textPart" },
				new int[] { R.id.text });
		listView.setAdapter(listItemAdapter);

		listView.setOnItemClickListener(new PageItemClickListener(this));

		// Scrolls to the row index stored under the "listviewstatemain" preference.
		listView.setSelection(AppConfig.getPrefInt("listviewstatemain",
				activity));

		listView.setOnScrollListener(new ListScrollListener(this));

		// 推荐按钮
		recommendButton = (ImageView) rootView.findViewById(R.id.tuijian);

		recommendButton.setImageResource(R.drawable.tuijian);

		recommendButton.setOnClickListener(new ViewClickListener(this));

		return rootView;
	}

	private View rootView;

	public void setupAd() {
		adLayout = (RelativeLayout) rootView.findViewById(R.id.adlayout);
		adView = new AdView(activity,
				"YOUR_PUBLISHER_ID",
				AppConfig.encryptionSeed, "FLEXIBLE_BANNER");
		// Ad events go to AdCallbackListener, which is given this fragment.
		adView.setAdEventListener(new AdCallbackListener(this));
		adLayout.addView(adView);
	}

	/**
	 * Starts the next level, as PageItemClickListener asks.
	 */
	public void startPage(Intent intent) {
		activity.startActivity(intent);
	}

	ImageView headerImage;

	RelativeLayout adLayout;

	ListView listView;

	private ImageView recommendButton;
}
