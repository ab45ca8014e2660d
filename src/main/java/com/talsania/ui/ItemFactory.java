/*
 * Builds one recommendation row per offer from a lazily created singleton: the offer title on the
 * left, then two buttons, each in a FrameLayout with a translucent highlight layer on top. The
 * touch listener given to each button gets that button's highlight, which RecommendTest shows
 * appearing on press and hiding on release; the click listeners get the factory, the context and
 * the offer.
 */
package com.talsania.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.wall.AdInfo;

/**
 * Builds the rows of the recommendation list: an offer's title with its 详情 and 下载 buttons.
 */
public class ItemFactory {

	private static ItemFactory instance;

	public static ItemFactory getInstance() {
		if (instance == null) {
			instance = new ItemFactory();
		}
		return instance;
	}

	public View createView(Context context, AdInfo info, int x, int y) {
		LinearLayout row = new LinearLayout(context);
		TextView title = new TextView(context);
		title.setText(info.getTitle());
		title.setTextColor(Color.BLACK);
		// Width 0 with weight 1 lets the title take whatever width the two buttons leave.
		row.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		LinearLayout detailHighlight = highlight(context);
		row.addView(button(context, "详情", new FavoriteClickListener(this, context, info),
				new PressRevealListener(this, detailHighlight), detailHighlight));
		LinearLayout actionHighlight = highlight(context);
		row.addView(button(context, "下载", new ActionClickListener(this, context, info),
				new PressRevealListenerAlt(this, actionHighlight), actionHighlight));
		return row;
	}

	// 按下时显示的高亮层，平时隐藏
	private LinearLayout highlight(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setBackgroundColor(0x66FFC107);
		layout.setVisibility(View.INVISIBLE);
		return layout;
	}

	private View button(Context context, String word, View.OnClickListener click,
			View.OnTouchListener touch, LinearLayout highlight) {
		FrameLayout frame = new FrameLayout(context);
		Button button = new Button(context);
		button.setText(word);
		button.setOnClickListener(click);
		button.setOnTouchListener(touch);
		frame.addView(button);
		// Added after the button, so the highlight draws above it and fills the frame; INVISIBLE
		// rather than GONE keeps it laid out at full size while hidden.
		frame.addView(highlight, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		return frame;
	}
}
