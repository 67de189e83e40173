// Stand-in for levylin's loader library (com.levylin.lib.net): the base of a paged list model. A subclass fetches
// one page (asynchronously) and says which items it holds and whether more pages follow; ListLoader puts the items
// into the model's list.
package com.levylin.lib.net.model;

import java.util.List;

public abstract class ListModel<INFO, ITEM> {
    private final List<ITEM> mList;

    /** @param list the list the items go into, usually the adapter's own list */
    public ListModel(List<ITEM> list) {
        mList = list;
    }

    public List<ITEM> getList() {
        return mList;
    }

    /** Fetches page {@code page} (the first page is 0) and answers through the callback. */
    public abstract void loadPage(int page, Callback<INFO> callback);

    /** The items of a fetched page. */
    public abstract List<ITEM> getItems(INFO info);

    /** Whether another page follows the fetched one. */
    public abstract boolean hasMore(INFO info);

    public interface Callback<INFO> {
        void onSuccess(INFO info);

        void onFailure(Throwable error);
    }
}
