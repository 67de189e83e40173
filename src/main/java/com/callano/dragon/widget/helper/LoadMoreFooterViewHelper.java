/*
 * Builds one full-width, centred grey TextView as the load-more footer. The loader drives its
 * state by calling the show methods, and the view keeps no state besides its text.
 */
package com.callano.dragon.widget.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callano.dragon.R;
import com.levylin.lib.net.loader.helper.intf.IFooterViewHelper;

/**
 * 加载更多的底部栏：一行文字显示 加载中 / 上拉加载更多 / 加载失败 / 没有更多了
 */
public class LoadMoreFooterViewHelper implements IFooterViewHelper {
    /**
     * Handed to the list helper, which attaches it and sets its click listener.
     */
    private TextView mFooterView;

    public LoadMoreFooterViewHelper(Context context) {
        mFooterView = new TextView(context);
        mFooterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // This is 12 dp in pixels. For example, a density of 3 gives 36 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooterView.setPadding(padding, padding, padding, padding);
        mFooterView.setGravity(Gravity.CENTER);
        // An opaque mid-grey in ARGB form.
        mFooterView.setTextColor(0xff999999);
    }

    @Override
    public TextView getFooterView() {
        return mFooterView;
    }

    @Override
    public void showIdle() {
        mFooterView.setText(R.string.load_more_idle);
    }

    @Override
    public void showLoading() {
        mFooterView.setText(R.string.load_more_loading);
    }

    @Override
    public void showError() {
        mFooterView.setText(R.string.load_more_error);
    }

    @Override
    public void showNoMore() {
        mFooterView.setText(R.string.load_more_no_more);
    }

    @Override
    public boolean isGoneWhenNoMore() {
        return false;
    }
}
