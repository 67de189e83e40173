/*
 * Shows watch records as three-column table rows on top of BaseLoadingAdapter, which calls
 * getDisplayType, onCreateDisplayHolder and onBindData. Every row uses the item_table layout.
 * Position 0 and the last position of mLists get green, bold, larger text as header and footer
 * rows, and all others get gray, regular, smaller text. Row clicks go to an optional
 * OnItemClickLitener that can be set at any time, since it is read only when a click happens.
 */
package com.callano.dragon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.dragon.R;
import com.callano.dragon.bean.WatchRecordBean;
import com.callano.dragon.listeners.OnItemClickLitener;

import java.util.List;

public class CheckTableAdapter extends BaseLoadingAdapter<WatchRecordBean.ResponseBean> {
    private static final int ITEM_VIEW_TYPE_HEADER = 12;
    private static final int ITEM_VIEW_TYPE_ITEM = 13;

    /**
     * List read by getItem and by the last-row test in onBindData; setDatas swaps it for a new
     * one.
     */
    private List<WatchRecordBean.ResponseBean> mLists;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Can be called after rows are bound, because each row's handler reads this field at click
     * time; while it is null, clicks do nothing.
     */
    public void setmOnItemClickLitener(final OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CheckTableAdapter(List<WatchRecordBean.ResponseBean> mLists, final Context mContext) {
        super(mLists, mContext);
        this.mContext = mContext;
        this.mLists = mLists;
    }

    /**
     * Replaces the list and redraws every row, so the footer styling moves to the new final
     * position.
     */
    public void setDatas(List<WatchRecordBean.ResponseBean> mLists) {
        this.mLists = mLists;
        notifyDataSetChanged();
    }

    public WatchRecordBean.ResponseBean getItem(int position) {
        return mLists.get(position);
    }

    /**
     * @return true if the item at the specified position is a header view, false otherwise.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }


    @Override
    public int getDisplayType(int position) {
        // Position 0 always maps to the header type, but onCreateDisplayHolder ignores the type,
        // so both kinds share one layout.
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateDisplayHolder always returns this ViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        // A fresh listener is attached on each bind; getLayoutPosition reads the row's position
        // when the click happens rather than the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null)
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
            }
        });

        // Each branch sets color, size and boldness on all three columns because a recycled holder
        // keeps the styling of the row it showed before. For five rows, positions 0 and 4 come out
        // green and bold and 1 to 3 gray; with a single row, position 0 takes this first branch.
        if (position == 0) {
            holder.item_column1.setTextColor(context.getResources().getColor(R.color.line_green));
            holder.item_column2.setTextColor(context.getResources().getColor(R.color.line_green));
            holder.item_column3.setTextColor(context.getResources().getColor(R.color.line_green));

            // getDimension returns pixels, so the size is set in pixels.
            holder.item_column1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_4));
            holder.item_column2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_4));
            holder.item_column3.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_4));

            // Boldness is a Paint flag rather than a typeface, so it stays on until the last
            // branch clears it.
            holder.item_column1.getPaint().setFakeBoldText(true);
            holder.item_column2.getPaint().setFakeBoldText(true);
            holder.item_column3.getPaint().setFakeBoldText(true);

        } else if (position == mLists.size() - 1) {
            holder.item_column1.setTextColor(context.getResources().getColor(R.color.line_green));
            holder.item_column2.setTextColor(context.getResources().getColor(R.color.line_green));
            holder.item_column3.setTextColor(context.getResources().getColor(R.color.line_green));

            holder.item_column1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_4));
            holder.item_column2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_4));
            holder.item_column3.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_4));

            holder.item_column1.getPaint().setFakeBoldText(true);
            holder.item_column2.getPaint().setFakeBoldText(true);
            holder.item_column3.getPaint().setFakeBoldText(true);

        } else {

            holder.item_column1.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            holder.item_column2.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            holder.item_column3.setTextColor(context.getResources().getColor(R.color.text_color_gray));

            holder.item_column1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_2));
            holder.item_column2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_2));
            holder.item_column3.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_2));

            // Turned off explicitly so a holder that last showed the first or last row loses its
            // bold text.
            holder.item_column1.getPaint().setFakeBoldText(false);
            holder.item_column2.getPaint().setFakeBoldText(false);
            holder.item_column3.getPaint().setFakeBoldText(false);
        }

    }

    /**
     * Holds the three column views, which the generated binder fills when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_column1)
        TextView item_column1;
        @Bind(R.id.item_column2)
        TextView item_column2;
        @Bind(R.id.item_column3)
        TextView item_column3;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
