/*
 * Shows a table of first-level check items, one row per ArrBean. Each row has a project title, a
 * divider and two nested lists fed by the same list of TableSecondsGson children:
 * CheckTable3_Adapter shows the children's titles and CheckTable3Adapter their scores and
 * averages. Every row, header or not, is built from item_table1 as a HasRecycleViewHolder.
 * onBindData first adjusts the data of a titled item whose first child has a blank title. It then
 * builds both nested adapters and sets visibility from the item's title and its hasNotChild flag.
 * setDatas swaps the list read by getItem and onBindData and requests a full rebind.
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
import com.callano.dragon.bean.CheckTableGson2;
import com.callano.dragon.bean.TableSecondsGson;
import com.callano.dragon.bean.WatchRecordBean;
import com.callano.dragon.listeners.OnItemClickLitener;
import com.callano.dragon.widget.FullyLinearLayoutManager;

import java.util.List;

public class CheckTable2Adapter extends BaseLoadingAdapter<CheckTableGson2.ResponseBean.ArrBean> {
    private static final int ITEM_VIEW_TYPE_HEADER = 12;
    private static final int ITEM_VIEW_TYPE_ITEM = 13;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    private List<CheckTableGson2.ResponseBean.ArrBean> mLists;
    private List<WatchRecordBean.ResponseBean> mList3;
    /**
     * Both adapter fields keep only the adapters of the most recently bound row, since each bind
     * replaces them.
     */
    private CheckTable3Adapter checkTable3Adapter;
    private CheckTable3_Adapter checkTable3_Adapter;

    public void setmOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public CheckTable2Adapter(List<CheckTableGson2.ResponseBean.ArrBean> list, Context context) {
        super(list, context);
        mContext = context;
        mLists = list;
    }

    public void setDatas(List<CheckTableGson2.ResponseBean.ArrBean> lists) {
        mLists = lists;
        notifyDataSetChanged();
    }

    public CheckTableGson2.ResponseBean.ArrBean getItem(int position) {
        return mLists.get(position);
    }

    public boolean isHeader(int position) {
        return position == 0;

    }

    @Override
    public int getDisplayType(int position) {
        // Position 0 maps to 12 and every other position to 13, but onCreateDisplayHolder ignores
        // the type.
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    /**
     * Uses the same test as isHeader, so it is true only for position 0.
     */
    public boolean isRecycleView(int position) {
        return isHeader(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int displayType) {
        // The display type is ignored, so every row gets the item_table1 layout and a
        // HasRecycleViewHolder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table1, parent, false);
        return new HasRecycleViewHolder(v);
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, int position) {
        final HasRecycleViewHolder mHolder = (HasRecycleViewHolder) holder;
        //二级目录（一级带二级问题）
        if (!TextUtils.isEmpty(mLists.get(position).getTitle())) {
            if (mLists.get(position).getSecond() != null && mLists.get(position).getSecond().size() > 0) {
                if (TextUtils.isEmpty(mLists.get(position).getSecond().get(0).getTitle())) {
                    // A titled item whose first child has no title of its own gets its averaging
                    // and sum_score copied onto that child and is marked hasNotChild. For example,
                    // a parent with sum score 9 and averaging 3 makes that child show 9 and 3 in
                    // the score list's two columns. Rewriting the same values on later binds
                    // leaves the data unchanged.
                    mLists.get(position).getSecond().get(0).setAveraging((mLists.get(position).getAveraging()));
                    mLists.get(position).getSecond().get(0).setSecond_score((mLists.get(position).getSum_score()));
                    mLists.get(position).setHasNotChild(true);
                }
            }
        }

        //二级列表
        mHolder.recycler_view2_.setLayoutManager(new FullyLinearLayoutManager(context));
        mHolder.recycler_view2_.setHasFixedSize(true);
        // Both nested adapters receive the same child list, so the title list and the score list
        // have one row per child in the same order.
        checkTable3_Adapter = new CheckTable3_Adapter(mLists.get(position).getSecond(), context);
        checkTable3_Adapter.setIsMultiType(true);
        mHolder.recycler_view2_.setAdapter(checkTable3_Adapter);
        checkTable3_Adapter.setIsLoadMore(false);
        //三级列表
        mHolder.recycler_view2.setLayoutManager(new FullyLinearLayoutManager(context));
        mHolder.recycler_view2.setHasFixedSize(true);
        checkTable3Adapter = new CheckTable3Adapter(mLists.get(position).getSecond(), context);
        checkTable3Adapter.setIsMultiType(true);
        mHolder.recycler_view2.setAdapter(checkTable3Adapter);
        checkTable3Adapter.setIsLoadMore(false);
        // A blank title hides the project label and its divider; the title list shows.
        if (TextUtils.isEmpty(mLists.get(position).getTitle())) {
            mHolder.tv_item_table1_project.setVisibility(View.GONE);
            mHolder.view_item_table1_line.setVisibility(View.GONE);
            mHolder.recycler_view2_.setVisibility(View.VISIBLE);
        } else {
            // Visibility is reset to VISIBLE before the hasNotChild check because holders are
            // recycled, and a row that earlier hid the title list must show it again.
            mHolder.tv_item_table1_project.setVisibility(View.VISIBLE);
            mHolder.view_item_table1_line.setVisibility(View.VISIBLE);
            mHolder.recycler_view2_.setVisibility(View.VISIBLE);
            mHolder.tv_item_table1_project.setText(mLists.get(position).getTitle());
            // A hasNotChild item had its totals copied onto its untitled first child above, so its
            // title list is hidden and only the project label and score list show.
            if (mLists.get(position).isHasNotChild()) {
                mHolder.recycler_view2_.setVisibility(View.GONE);
                mHolder.tv_item_table1_project.setVisibility(View.VISIBLE);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_column2)
        TextView item_column2;
        @Bind(R.id.item_column3)
        TextView item_column3;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for an item_table1 row; ButterKnife.bind fills all four fields through the generated
     * ViewBinder, so each id must exist in that layout.
     */
    static class HasRecycleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.recycler_view2_)
        RecyclerView recycler_view2_;
        @Bind(R.id.recycler_view2)
        RecyclerView recycler_view2;
        @Bind(R.id.view_item_table1_line)
        View view_item_table1_line;
        @Bind(R.id.tv_item_table1_project)
        TextView tv_item_table1_project;

        HasRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
