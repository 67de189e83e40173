/*
 * Shows one row per TableSecondsGson from item_table2, with the second score and the averaging in
 * two columns and a divider above every row but the first. Each bind also makes the row clickable
 * and forwards clicks to the listener set through setmOnItemClickLitener. The listener is read at
 * click time, so one set after binding still receives clicks. CheckTable2Adapter builds one of
 * these per row for its score list.
 */
package com.callano.dragon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.dragon.R;
import com.callano.dragon.bean.TableSecondsGson;
import com.callano.dragon.listeners.OnItemClickLitener;

import java.util.List;

public class CheckTable3Adapter extends BaseLoadingAdapter<TableSecondsGson> {
    private static final int ITEM_VIEW_TYPE_HEADER = 12;
    private static final int ITEM_VIEW_TYPE_ITEM = 13;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    private List<TableSecondsGson> mLists;

    public void setmOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public CheckTable3Adapter(List<TableSecondsGson> list, Context context) {
        super(list, context);
        mContext = context;
        mLists = list;
    }

    public void setDatas(List<TableSecondsGson> lists) {
        mLists = lists;
        notifyDataSetChanged();
    }

    public TableSecondsGson getItem(int position) {
        return mLists.get(position);
    }

    public boolean isHeader(int position) {
        return position == 0;

    }

    @Override
    public int getDisplayType(int position) {
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int displayType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        mHolder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        // The listener is replaced on every bind and reports getLayoutPosition at click time, so a
        // recycled holder reports its current position, not the one it was bound with.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, mHolder.getLayoutPosition());
                }
            }
        });
        // Row 0 hides its top line so the list does not open with a divider; rows 0, 1 and 2 show
        // gone, visible and visible. Both branches set visibility because holders are recycled.
        if (position == 0) {
            mHolder.item_table2_top_line.setVisibility(View.GONE);
        } else {
            mHolder.item_table2_top_line.setVisibility(View.VISIBLE);
        }
        mHolder.item_table2_column2.setText(mLists.get(position).getSecond_score());
        mHolder.item_table2_column3.setText(mLists.get(position).getAveraging());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_table2_column2)
        TextView item_table2_column2;
        @Bind(R.id.item_table2_column3)
        TextView item_table2_column3;
        @Bind(R.id.item_table2_top_line)
        View item_table2_top_line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
