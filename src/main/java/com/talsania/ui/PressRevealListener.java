/*
 * Touch handler that shows the given layout while a finger is down and hides it on release or
 * cancel, giving a pressed highlight. It returns false, so the event is not consumed and the
 * view's own click handling still runs.
 */
package com.talsania.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class PressRevealListener implements View.OnTouchListener {
    final ItemFactory owner;
    private final LinearLayout layout;
    PressRevealListener(ItemFactory owner, LinearLayout layout) {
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
