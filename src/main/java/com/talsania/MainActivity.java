/*
 * Counts days of use once per calendar day in the "config" preferences, then shows a ViewPager
 * whose page 0 is MainListFragment and page 1 is RecommendFragment.
 */
package com.talsania;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.talsania.ui.FragmentListPagerAdapter;
import com.talsania.ui.MainListFragment;
import com.talsania.ui.RecommendFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Start screen: a pager over the book list and the recommendation page.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 每个新的一天计一次使用天数，试用期由 firstshow 判断
		Calendar now = Calendar.getInstance();
		// Year times 1000 plus day of year gives one number per day; day of year is at most 366,
		// so two different days never collide, e.g. year Y, day 45 gives Y*1000+45.
		int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
		if (AppConfig.getPrefInt("lastday", this) != today) {
			AppConfig.putPrefInt("lastday", today, this);
			AppConfig.putPrefInt("firstshow", AppConfig.getPrefInt("firstshow", this) + 1, this);
		}
		setContentView(R.layout.main);
		List fragments = new ArrayList();
		fragments.add(new MainListFragment(this));
		fragments.add(new RecommendFragment(this));
		((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentListPagerAdapter(
				getSupportFragmentManager(), fragments));
	}
}
