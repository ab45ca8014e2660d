/*
 * Builds the recommendation screen in code: a vertical LinearLayout holding a white ListView with
 * a gradient divider. buildLayout starts a LoadListTask, which fetches the list in the background
 * and posts SetAdapterRunnable to this fragment's handler, so the list stays empty until data
 * arrives. onCreateView also shows a hint toast on early visits, counted in the "firstapp"
 * preference.
 */
package com.talsania.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import ads.wall.DeviceInfo;

import com.talsania.AppConfig;
import com.talsania.R;

public class RecommendFragment extends Fragment {
	public RecommendFragment(Context context) {
	    this.context = context;

	}
	// 构建主布局
	private View buildLayout(Context context) {
		
		int width = DeviceInfo.screenWidth(context);

		// 跟布局
		LinearLayout root = new LinearLayout(context);

		root.setBackgroundResource(R.drawable.back);

		try {
			
			root.setOrientation(LinearLayout.VERTICAL);

			// 标题栏
			LayoutParams titleBarParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			titleBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			
			// The title text height in pixels is chosen by exact screen width: 320 gives 36, 240
			// gives 28, 720 gives 80 and 1080 gives 120. Any other width, such as 480, falls back
			// to 60.
			LayoutParams textPartParams;
			if (width == 320) {
				textPartParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, 36);
			} else if (width == 240) {
				textPartParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, 28);
			} else if (width == 720) {
				textPartParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, 80);
			} else if (width == 1080) {
				textPartParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, 120);
			} else {
				textPartParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, 60);
			}
			textPartParams.addRule(android.widget.RelativeLayout.CENTER_VERTICAL);
			textPartParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_LEFT);

			ListView listView = new ListView(context);
			
			listView.setBackgroundColor(Color.WHITE);
			listView.setCacheColorHint(Color.TRANSPARENT);
			// 设置分割线
					GradientDrawable divider = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] { Color.parseColor("#cccccc"),
									Color.parseColor("#ffffff"),
									Color.parseColor("#cccccc") });
					listView.setDivider(divider);
			// The divider is 2 pixels high on 240-wide screens and 4 on all others.
			listView.setDividerHeight(width == 240 ? 2 : 4);
			
			new LoadListTask(this,context,listView).execute();
			
			root.addView(listView);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return root;
	}

	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// While the stored count is below 2, the toast shows and the count goes up by one, so
		// starting from 0 the toast appears twice.
		if (AppConfig.getPrefInt("firstapp",context) < 2){
	Toast.makeText(context, "若推荐内容暂时没显示，稍后再来", Toast.LENGTH_SHORT).show();
			AppConfig.putPrefInt("firstapp",AppConfig.getPrefInt("firstapp",context)+1, context);
		}
		return buildLayout(context);
	}

	private Context context;
	
	

	/**
	 * Bound to the looper of the thread that constructs the fragment. LoadListTask posts its
	 * results here, so the ListView is changed on that thread and not on the background thread.
	 */
	final Handler handler = new Handler();
	
}
