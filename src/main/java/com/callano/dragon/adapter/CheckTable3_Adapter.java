/*
 * Shows one row per TableSecondsGson from item_table2_, with the child's title in its single
 * column and a divider above every row but the first. CheckTable2Adapter uses it for one nested
 * list, while CheckTable3Adapter gets the same children for the other. Each bind sets the row
 * background and a click listener that passes the row's current layout position to the listener
 * from setmOnItemClickLitener, if one is set.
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

public class CheckTable3_Adapter extends BaseLoadingAdapter<TableSecondsGson> {
    private static final int ITEM_VIEW_TYPE_HEADER = 12;
    private static final int ITEM_VIEW_TYPE_ITEM = 13;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    private List<TableSecondsGson> mLists;

    public void setmOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public CheckTable3_Adapter(List<TableSecondsGson> list, Context context) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table2_, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        mHolder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        // A fresh listener replaces the old one on each bind; it checks mOnItemClickLitener only
        // when clicked, so with no listener set a click does nothing.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, mHolder.getLayoutPosition());
                }
            }
        });
        // Position 0 hides its top line and later positions show it; both branches are needed
        // because a recycled holder keeps the visibility of its previous row.
        if (position == 0) {
            mHolder.item_table2__top_line.setVisibility(View.GONE);
        } else {
            mHolder.item_table2__top_line.setVisibility(View.VISIBLE);
        }
        // Text comes from getTitle, unlike CheckTable3Adapter, which shows the second score and
        // averaging of the same children.
        mHolder.item_table2__column1.setText(mLists.get(position).getTitle());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_table2__top_line)
        View item_table2__top_line;
        @Bind(R.id.item_table2__column1)
        TextView item_table2__column1;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
