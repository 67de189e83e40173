/*
 * Adapts the pull-to-refresh layout to the loader's IRefreshViewHelper. The constructor installs
 * the handler on the layout, setOnRefreshListener passes the loader's listener to that handler,
 * and refreshComplete closes the header.
 */
package com.callano.dragon.widget.helper;

import com.callano.dragon.widget.ptr.FMPtrFrameLayout;
import com.callano.dragon.widget.ptr.SimplePtrHandler;
import com.levylin.lib.net.loader.helper.intf.IRefreshViewHelper;
import com.levylin.lib.net.loader.helper.listener.OnRefreshListener;

/**
 * 下拉刷新帮助类：下拉时让 loader 刷新，loader 完成时收起下拉头
 */
public class RefreshViewHelper implements IRefreshViewHelper {
    private FMPtrFrameLayout mPtrFrameLayout;
    private SimplePtrHandler mPtrHandler;

    public RefreshViewHelper(FMPtrFrameLayout ptrFrameLayout, SimplePtrHandler ptrHandler) {
        mPtrFrameLayout = ptrFrameLayout;
        mPtrHandler = ptrHandler;
        // The handler is installed here, so a listener set later still reaches the handler the
        // layout already uses.
        mPtrFrameLayout.setPtrHandler(ptrHandler);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mPtrHandler.setOnRefreshListener(listener);
    }

    @Override
    public void refreshComplete() {
        // This closes the pull header once the loader has finished.
        mPtrFrameLayout.refreshComplete();
    }
}
