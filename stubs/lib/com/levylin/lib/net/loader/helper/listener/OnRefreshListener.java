// Stand-in for levylin's loader library (com.levylin.lib.net): the pull of a refresh-view helper.
package com.levylin.lib.net.loader.helper.listener;

public interface OnRefreshListener {
    void onRefresh();
}
