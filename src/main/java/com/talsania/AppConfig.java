package com.talsania;

import android.content.Context;

/**
 * App-wide settings: the books and their items, the indexes of the open book and item, and the
 * integer preferences.
 */
public class AppConfig {

	// 0 shows the banner and keeps the trial in force; 1 lifts both.
	public static int categoryIndex = 0;

	public static int chapterIndex;

	public static int itemIndex;

	// Key string handed to the banner, a placeholder beside its publisher id.
	public static String encryptionSeed = "YOUR_ENCRYPTION_SEED";

	public static String[] bookNames = { "山间小记", "海边来信" };

	// Items of each book; item j of book i reads from assets/i_j.html.
	public static String[][] itemNames = { { "晨雾", "溪声" }, { "潮汐", "灯塔" } };

	public static int getPrefInt(String key, Context context) {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE).getInt(key, 0);
	}

	public static void putPrefInt(String key, int value, Context context) {
		context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
}
