// Stand-in for levylin's loader library (com.levylin.lib.net): the base of the loaders; it drives a load-state helper
// and a refresh-view helper and stops delivering after onDestroy.
package com.levylin.lib.net.loader;

import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.helper.intf.ILoadStateHelper;
import com.levylin.lib.net.loader.helper.intf.IRefreshViewHelper;
import com.levylin.lib.net.loader.helper.listener.OnRefreshListener;
import com.levylin.lib.net.loader.helper.listener.OnReloadListener;

public abstract class DataLoader {
    protected ILoadStateHelper mLoadStateHelper;
    protected IRefreshViewHelper mRefreshViewHelper;
    protected boolean mDestroyed;

    protected DataLoader(INetworkView view) {
        view.setDataLoader(this);
    }

    /** First load: shows loading, then the data. */
    public abstract void load();

    /** Loads the data again (reload button, pull to refresh). */
    public abstract void onRefresh();

    public void setLoadStateHelper(ILoadStateHelper helper) {
        mLoadStateHelper = helper;
        helper.setReloadListener(new OnReloadListener() {
            @Override
            public void onReLoad() {
                onRefresh();
            }
        });
    }

    public void setRefreshViewHelper(IRefreshViewHelper helper) {
        mRefreshViewHelper = helper;
        helper.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                DataLoader.this.onRefresh();
            }
        });
    }

    /** Answers that arrive afterwards are dropped. */
    public void onDestroy() {
        mDestroyed = true;
    }

    protected void refreshComplete() {
        if (mRefreshViewHelper != null) {
            mRefreshViewHelper.refreshComplete();
        }
    }
}
