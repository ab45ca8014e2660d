/*
 * Handles taps on main list rows. When the stored firstshow count is 8 or more and the category
 * index is anything but 1, it shows a trial-ended dialog whose button is handled by
 * TrialDialogClickListener. Otherwise it stores the tapped position in AppConfig.chapterIndex,
 * passes it as the position extra and opens SecondLayer through the fragment.
 */
package com.talsania.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talsania.AppConfig;
import com.talsania.R;
import com.talsania.SecondLayer;

/**
 * 主列表项点击监听器
 * 
 */
class PageItemClickListener implements AdapterView.OnItemClickListener {

    final MainListFragment fragment;

    PageItemClickListener(MainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
            final int position, long id) {
        // 使用天数达到8天以上且 categoryIndex 不为1时限制使用，否则进入下一层
        if (AppConfig.getPrefInt("firstshow", fragment.activity) >= 8
                && AppConfig.categoryIndex != 1) {
            new AlertDialog.Builder(fragment.activity).setIcon(R.drawable.warn) // 设置图标
                    .setTitle("   ")
                    // 设置对话框标题
                    .setMessage("试用期结束，下载任意一款软件获得使用权，并能删除广告！") // 对话框消息内容
                    .setPositiveButton("去下载",
                            new TrialDialogClickListener(this)).create()
                    .show();
        } else {
            Intent intent = new Intent(fragment.activity, SecondLayer.class);
            intent.putExtra("position", position);
            // For example, tapping row 3 sets chapterIndex to 3 and sends position 3 to
            // SecondLayer.
            AppConfig.chapterIndex = position;
            fragment.startPage(intent);
        }
    }
}
