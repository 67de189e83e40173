// Stand-in for levylin's loader library (com.levylin.lib.net): loads a paged list model. The first page replaces the
// model's list, later pages are appended when the list helper reports its end; the load-state, list and refresh
// helpers show what happens.
package com.levylin.lib.net.loader;

import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.helper.intf.IListViewHelper;
import com.levylin.lib.net.loader.helper.listener.OnLoadMoreListener;
import com.levylin.lib.net.model.ListModel;

import java.util.List;

public class ListLoader<INFO, ITEM> extends DataLoader {
    private final ListModel<INFO, ITEM> mModel;
    private IListViewHelper mListViewHelper;
    private int mNextPage;
    private boolean mHasMore;
    private boolean mBusy;
    /** Number of the latest request; answers to older ones (e.g. a next page overtaken by a refresh) are dropped. */
    private int mRequest;

    public ListLoader(INetworkView view, ListModel<INFO, ITEM> model) {
        super(view);
        mModel = model;
    }

    public void setListViewHelper(IListViewHelper helper) {
        mListViewHelper = helper;
        helper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    @Override
    public void load() {
        if (mLoadStateHelper != null) {
            mLoadStateHelper.showLoading();
        }
        request(0);
    }

    @Override
    public void onRefresh() {
        if (mLoadStateHelper != null && mModel.getList().isEmpty()) {
            mLoadStateHelper.showLoading();
        }
        request(0);
    }

    private void loadMore() {
        if (mDestroyed || mBusy || !mHasMore) {
            return;
        }
        if (mListViewHelper != null) {
            mListViewHelper.showLoadMoreLoading();
        }
        request(mNextPage);
    }

    private void request(final int page) {
        final int request = ++mRequest;
        mBusy = true;
        mModel.loadPage(page, new ListModel.Callback<INFO>() {
            @Override
            public void onSuccess(INFO info) {
                if (mDestroyed || request != mRequest) {
                    return;
                }
                mBusy = false;
                List<ITEM> list = mModel.getList();
                if (page == 0) {
                    list.clear();
                    refreshComplete();
                }
                list.addAll(mModel.getItems(info));
                mNextPage = page + 1;
                mHasMore = mModel.hasMore(info);
                if (mLoadStateHelper != null) {
                    if (list.isEmpty()) {
                        mLoadStateHelper.showEmpty();
                    } else {
                        mLoadStateHelper.showContent();
                    }
                }
                if (mListViewHelper != null) {
                    mListViewHelper.notifyDataSetChanged();
                    if (mHasMore) {
                        mListViewHelper.showLoadMoreIdle();
                    } else {
                        mListViewHelper.showLoadMoreNoMore();
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (mDestroyed || request != mRequest) {
                    return;
                }
                mBusy = false;
                if (page > 0) {
                    if (mListViewHelper != null) {
                        mListViewHelper.showLoadMoreError();
                    }
                    return;
                }
                refreshComplete();
                if (mLoadStateHelper != null) {
                    mLoadStateHelper.showError(mModel.getList().isEmpty(), error);
                }
            }
        });
    }
}
