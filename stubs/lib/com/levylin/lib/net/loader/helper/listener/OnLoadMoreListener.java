// Stand-in for levylin's loader library (com.levylin.lib.net): a list-view helper asking for the next page.
package com.levylin.lib.net.loader.helper.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
