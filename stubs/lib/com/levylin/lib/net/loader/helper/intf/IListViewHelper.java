// Stand-in for levylin's loader library (com.levylin.lib.net): the list a ListLoader fills and pages.
package com.levylin.lib.net.loader.helper.intf;

import com.levylin.lib.net.loader.helper.listener.OnLoadMoreListener;

public interface IListViewHelper {
    /** The model's list changed: redraw the rows. */
    void notifyDataSetChanged();

    /** Called when the user reaches the end of the list (or taps the footer). */
    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void showLoadMoreIdle();

    void showLoadMoreLoading();

    void showLoadMoreError();

    void showLoadMoreNoMore();
}
