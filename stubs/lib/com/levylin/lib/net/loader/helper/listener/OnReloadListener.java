// Stand-in for levylin's loader library (com.levylin.lib.net): the reload button of a load-state helper.
package com.levylin.lib.net.loader.helper.listener;

public interface OnReloadListener {
    void onReLoad();
}
