/*
 * Binds DeyuArticleGson entries into item_deyu rows through a cached ViewHolder, loads thumbnails
 * with ImageLoadProxy and its placeholder image, and forwards taps to the OnItemClickLitener set
 * through setmOnItemClickLitener. Every data row has the same view type; the base adapter handles
 * the footer row.
 */
package com.callano.dragon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callano.dragon.R;
import com.callano.dragon.bean.DeyuArticleGson;
import com.callano.dragon.listeners.OnItemClickLitener;
import com.callano.dragon.utils.ImageLoadProxy;
import com.callano.dragon.utils.TimeUtil;

import java.util.List;

/**
 * Article rows: thumbnail, title, description and date. A tap reports the row's layout position,
 * which is one more than the data index under MRecyclerView's header row.
 */
public class DeyuAdapter extends BaseLoadingAdapter<DeyuArticleGson.ResponseBean> {

    /**
     * Starts as the same list given to the base adapter; rows are read from this field.
     */
    private List<DeyuArticleGson.ResponseBean> mLists;

    private OnItemClickLitener mOnItemClickLitener;

    public DeyuAdapter(List<DeyuArticleGson.ResponseBean> datas, Context context) {
        super(datas, context);
        mLists = datas;
    }

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setDatas(List<DeyuArticleGson.ResponseBean> datas) {
        mLists = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getDisplayType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deyu, parent, false));
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        DeyuArticleGson.ResponseBean bean = mLists.get(position);
        holder.title.setText(bean.getTitle());
        holder.description.setText(bean.getDescription());
        // create_time is passed to TimeUtil.timeStamp2Date with a pattern of four-digit year,
        // two-digit month and two-digit day, separated by dots.
        holder.date.setText(TimeUtil.timeStamp2Date(bean.getCreate_time(), "yyyy.MM.dd"));
        ImageLoadProxy.displayImageWithLoadingPicture(bean.getThumb(), holder.thumb, R.drawable.default_load_img);
        // Each bind replaces the old listener with a new one. It reads the layout position at tap
        // time, so a recycled or moved row reports where it sits now, and a listener set after
        // binding is still used.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        TextView title;
        TextView description;
        TextView date;

        /**
         * Looks up the four views once per holder, so binding does not search the view tree again.
         */
        ViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.item_deyu_thumb);
            title = view.findViewById(R.id.item_deyu_title);
            description = view.findViewById(R.id.item_deyu_description);
            date = view.findViewById(R.id.item_deyu_date);
        }
    }
}
