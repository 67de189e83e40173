package com.callano.dragon.widget.helper;

import android.support.v7.widget.RecyclerView;

/**
 * ListLoader 的列表帮助类；RecyclerView 的 adapter 须是已设置好的 BaseQuickAdapter，底部栏加在它的 footer 里
 */
public class RecyclerViewHelper extends RecyclerView4QuickAdapterHelper {

    public RecyclerViewHelper(RecyclerView recyclerView) {
        // The footer takes the list's context, so it follows the list's theme.
        super(recyclerView, new LoadMoreFooterViewHelper(recyclerView.getContext()));
    }
}
