/*
 * Behaves the same as PressRevealListener: the layout becomes VISIBLE on ACTION_DOWN and INVISIBLE
 * on ACTION_UP or ACTION_CANCEL, so it keeps its space while hidden. Returning false leaves the
 * touch unconsumed, so click listeners on the view still fire.
 */
package com.talsania.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class PressRevealListenerAlt implements View.OnTouchListener {
    final ItemFactory owner;
    private final LinearLayout layout;
    PressRevealListenerAlt(ItemFactory owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motion) {
	switch (motion.getAction()) {
	case MotionEvent.ACTION_DOWN:
	    layout.setVisibility(View.VISIBLE);
	    break;
	case MotionEvent.ACTION_UP:
	    layout.setVisibility(View.INVISIBLE);
	    break;
	case MotionEvent.ACTION_CANCEL:
	    layout.setVisibility(View.INVISIBLE);
	    break;
	default:
	    break;
	}
	return false;
    }
}
