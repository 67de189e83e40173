/*
 * Shows a vertical list of check groups, one row per ResponseBean. Each row holds a title and a
 * nested RecyclerView that lists the group's second-level entries through a fresh
 * CheckList1Adapter. The base loading adapter calls getDisplayType and onCreateDisplayHolder for
 * each row, and onBindData fills it. Both display types inflate the same item_check_list layout.
 * setDatas swaps the list read by getItem and onBindData and asks for a full rebind.
 */
package com.callano.dragon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.dragon.R;
import com.callano.dragon.bean.CheckListGson;
import com.callano.dragon.listeners.OnItemClickLitener;
import com.callano.dragon.widget.FullyLinearLayoutManager;

import java.util.List;

public class CheckListAdapter extends BaseLoadingAdapter<CheckListGson.ResponseBean> {
    private static final int ITEM_VIEW_TYPE_HEADER = 12;
    private static final int ITEM_VIEW_TYPE_ITEM = 13;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    private List<CheckListGson.ResponseBean> mLists;
    /**
     * Holds only the adapter made for the most recently bound row, because onBindData replaces it
     * on every bind.
     */
    private CheckList1Adapter checkList1Adapter;
    public void setmOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public CheckListAdapter(List<CheckListGson.ResponseBean> list, Context context) {
        super(list, context);
        mContext = context;
        mLists = list;

    }

    public void setDatas(List<CheckListGson.ResponseBean> lists) {
        mLists = lists;
        notifyDataSetChanged();
    }

    /**
     * Reads straight from the current list, so a position outside it throws
     * IndexOutOfBoundsException.
     */
    public CheckListGson.ResponseBean getItem(int position) {
        return mLists.get(position);
    }

    public boolean isHeader(int position) {
        return position == 0;

    }

    @Override
    public int getDisplayType(int position) {
        // Only position 0 gets the header type 12 and every other position gets 13; positions 0, 1
        // and 2 give 12, 13 and 13.
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int displayType) {
        // displayType is not consulted, so header and ordinary rows share one layout and one
        // holder class.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        // With exactly one row, a blank title hides the title view; with more rows the title is
        // shown, so a row recycled after being hidden shows it again.
        if (mLists.size() == 1) {
            if (TextUtils.isEmpty(mLists.get(0).getTitle())) {
                mHolder.item_check_list_title.setVisibility(View.GONE);
            } else {
                mHolder.item_check_list_title.setVisibility(View.VISIBLE);
                mHolder.item_check_list_title.setText(mLists.get(0).getTitle());
            }
        } else {
            mHolder.item_check_list_title.setVisibility(View.VISIBLE);
            mHolder.item_check_list_title.setText(mLists.get(position).getTitle());
        }
        //一级列表
        mHolder.recycler_view1.setLayoutManager(new FullyLinearLayoutManager(context));
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter the size of
        // the nested list view itself.
        mHolder.recycler_view1.setHasFixedSize(true);
        // A new child adapter is built on every bind, so a recycled row never keeps the entries of
        // the group it showed before.
        checkList1Adapter = new CheckList1Adapter(mLists.get(position).getSecond(), context);
        checkList1Adapter.setIsMultiType(true);
        mHolder.recycler_view1.setAdapter(checkList1Adapter);
        checkList1Adapter.setIsLoadMore(false);

    }

    /**
     * Holder for one group row; ButterKnife.bind fills its fields through the generated
     * ViewBinder, so both ids must exist in item_check_list.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recycler_view1)
        RecyclerView recycler_view1;
        @Bind(R.id.item_check_list_title)
        TextView item_check_list_title;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
