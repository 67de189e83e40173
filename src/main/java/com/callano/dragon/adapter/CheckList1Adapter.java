/*
 * Shows a list of check-list sections, each row a title bar above a nested list of that section's
 * questions. onBindData sets the title, then builds a new CheckList2Adapter from the section's
 * getTimu() list and attaches it to the row's inner RecyclerView. That adapter renders the
 * question rows. setDatas replaces mLists and asks for a full rebind.
 */
package com.callano.dragon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.dragon.R;
import com.callano.dragon.bean.SecondBean;
import com.callano.dragon.listeners.OnItemClickLitener;
import com.callano.dragon.widget.FullyLinearLayoutManager;

import java.util.List;

public class CheckList1Adapter extends BaseLoadingAdapter<SecondBean> {
    private Context mContext;
    private List<SecondBean> mLists;
    private static final int ITEM_VIEW_TYPE_HEADER = 0xC;
    private static final int ITEM_VIEW_TYPE_ITEM = 0xD;
    private CheckList2Adapter checkList2Adapter;
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CheckList1Adapter(List<SecondBean> datas, Context context) {
        super(datas, context);
        this.mContext = context;
        mLists = datas;
    }

    //刷新数据
    public void setDatas(List<SecondBean> datas) {
        mLists = datas;
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check, so an index outside mLists throws from List.get.
     */
    public SecondBean getItem(int position) {
        return mLists.get(position);
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Row 0 reports 0xC and every later row 0xD, but onCreateDisplayHolder ignores the type, so
     * both inflate item_check_list1.
     */
    @Override
    public int getDisplayType(int position) {
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_list1, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // With a single section, an empty title hides the title bar; with several sections the
        // title is always set and the bar shown.
        if (mLists.size() == 1) {
            if (TextUtils.isEmpty(mLists.get(0).getTitle())) {
                holder.lin_item_check_list1.setVisibility(View.GONE);
            } else {
                holder.lin_item_check_list1.setVisibility(View.VISIBLE);
                holder.tv_item_check_list1_title.setText(mLists.get(0).getTitle());
            }
        } else {
            holder.lin_item_check_list1.setVisibility(View.VISIBLE);
            holder.tv_item_check_list1_title.setText(mLists.get(position).getTitle());
        }
        // The inner list gets a new layout manager and adapter on every bind, so a recycled holder
        // never keeps another section's questions.
        holder.recycler_view2.setLayoutManager(new FullyLinearLayoutManager(context));
        holder.recycler_view2.setHasFixedSize(true);

        ((SimpleItemAnimator) holder.recycler_view2.getItemAnimator()).setSupportsChangeAnimations(false);
        // With the cast line above, change animations are off and the change duration is zero. A
        // notifyItemChanged from CheckList2Adapter, such as after an answer is picked, then
        // redraws the question row in place without a cross-fade. The cast assumes the list's
        // animator is a SimpleItemAnimator.
        holder.recycler_view2.getItemAnimator().setChangeDuration(0L);


        // The adapter is rebuilt from this section's getTimu() list on each bind; the field keeps
        // only the last one built.
        checkList2Adapter = new CheckList2Adapter(mLists.get(position).getTimu(), context);
        checkList2Adapter.setIsMultiType(true);
        holder.recycler_view2.setAdapter(checkList2Adapter);
        checkList2Adapter.setIsLoadMore(false);
    }


    /**
     * Holds one section row's title bar, title text and inner question list, bound by id through
     * ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.lin_item_check_list1)
        LinearLayout lin_item_check_list1;
        @Bind(R.id.tv_item_check_list1_title)
        TextView tv_item_check_list1_title;
        @Bind(R.id.recycler_view2)
        RecyclerView recycler_view2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
