/*
 * Fills item_home_h rows with HomeClassifyGson titles, maps each entry's choose flag onto the
 * title view's selected state, and hands taps to the registered OnItemClickLitener with the row's
 * layout position.
 */
package com.callano.dragon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callano.dragon.R;
import com.callano.dragon.bean.HomeClassifyGson;
import com.callano.dragon.listeners.OnItemClickLitener;

import java.util.List;

/**
 * Home tab titles; the chosen tab is drawn selected.
 */
public class HomeHAdapter extends BaseLoadingAdapter<HomeClassifyGson> {

    private List<HomeClassifyGson> mLists;

    private OnItemClickLitener mOnItemClickLitener;

    public HomeHAdapter(List<HomeClassifyGson> datas, Context context) {
        super(datas, context);
        mLists = datas;
    }

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getDisplayType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_h, parent, false)) {
        };
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, int position) {
        TextView title = holder.itemView.findViewById(R.id.item_home_h_title);
        title.setText(mLists.get(position).getTitle());
        // The choose flag is read only when the row is bound, so a changed flag shows only after
        // the row is rebound, for example by a notify call.
        title.setSelected(mLists.get(position).isChoose());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after binding still receives clicks.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }
}
