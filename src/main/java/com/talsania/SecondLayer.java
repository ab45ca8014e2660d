/*
 * Fills a plain ListView with the item names of the book that AppConfig.chapterIndex points at;
 * that index must be set and in range before start, or the array lookup throws.
 */
package com.talsania;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the items of book AppConfig.chapterIndex.
 */
public class SecondLayer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.main_list_item, R.id.text,
				AppConfig.itemNames[AppConfig.chapterIndex]));
		listView.setOnItemClickListener(new SecondLayerItemClickListener(this));
		setContentView(listView);
	}
}
