// Stand-in for levylin's loader library (com.levylin.lib.net): shows content, loading, empty or error around a view.
package com.levylin.lib.net.loader.helper.intf;

import com.levylin.lib.net.loader.helper.listener.OnReloadListener;

public interface ILoadStateHelper {
    void showContent();

    void showLoading();

    void showEmpty();

    /** @param isEmpty whether there is no data on screen to keep showing */
    void showError(boolean isEmpty, Throwable error);

    void setReloadListener(OnReloadListener reloadListener);
}
