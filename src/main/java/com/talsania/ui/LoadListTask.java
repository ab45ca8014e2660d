/*
 * Fetches the ad list in the background and posts SetAdapterRunnable to the fragment's handler
 * once a non-empty list arrives.
 */
package com.talsania.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import java.util.List;

import ads.wall.AdManager;
import ads.wall.DeviceInfo;

class LoadListTask extends AsyncTask<Void, Void, Boolean> {
		final RecommendFragment owner;
		Context context;
		ListView listView;
		List items;
		
		LoadListTask(RecommendFragment owner,Context context,ListView listView) {
			super();
		    this.owner =owner;
			this.context = context;
			
			this.listView =  listView;
		}
		
		protected Boolean loadItems(Void... params) {
			try{
			int retryTimes = 10; // 重试次数
			// With retryTimes at 10 and <=, up to 11 attempts run, with a one-second sleep after
			// each empty result, so about 11 seconds at most. Being offline at any attempt posts
			// EmptyRunnable and stops the loop.
			for (int i = 0; i <= retryTimes; i++) {
				if (new DeviceInfo(context).isOnline()) {
					items = AdManager.getInstance(context).getInfoList();
					if (items != null && !items.isEmpty()) {
	                    					// SetAdapterRunnable reads items later on the
	                    					// handler's thread, so items is assigned before the
	                    					// post.
	                    					owner.handler.post(new SetAdapterRunnable(this));
						break;
						
					} else {
						try {
							Thread.sleep(1000);

						} catch (InterruptedException e) {

							e.printStackTrace();
						}
					}
				} else {
                    owner.handler.post(new EmptyRunnable(this));
					break;
				}
			}
			}catch(Exception e){
				e.printStackTrace();
			}
			return null;

		}
		
		@Override
		protected Boolean doInBackground(Void... params) {

			return loadItems(params);
		}

		
		
	}
