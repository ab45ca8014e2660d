/*
 * Opens the Content screen for a tapped list row. The row index is passed both as the "position"
 * extra and through the shared AppConfig.itemIndex field, which is set before the activity starts.
 */
package com.talsania;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SecondLayerItemClickListener implements AdapterView.OnItemClickListener {
	final SecondLayer secondLayer;
	SecondLayerItemClickListener(SecondLayer secondLayer) {
		this.secondLayer =secondLayer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int index,
			long id) {
		Intent chapterIntent = new Intent(secondLayer, Content.class);
		chapterIntent.putExtra("position", index);
		AppConfig.itemIndex = index;
		secondLayer.startActivity(chapterIntent);
	}
}
