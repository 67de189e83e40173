// Stand-in for levylin's loader library (com.levylin.lib.net): the load-more footer row of a list.
package com.levylin.lib.net.loader.helper.intf;

import android.view.View;

public interface IFooterViewHelper {
    View getFooterView();

    void showIdle();

    void showLoading();

    void showError();

    void showNoMore();

    /** Whether the footer hides instead of showing its no-more look. */
    boolean isGoneWhenNoMore();
}
