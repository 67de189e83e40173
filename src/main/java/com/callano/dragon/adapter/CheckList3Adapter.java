/*
 * Shows a question's answers as tappable text rows whose selected state mirrors each answer's
 * isChoose flag. It changes no flags itself. A touch only reports the row's layout position to the
 * listener set through setmOnItemClickLitener, and CheckList2Adapter uses that to update the flags
 * and rebind. setDatas replaces the list and asks for a full rebind.
 */
package com.callano.dragon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.dragon.R;
import com.callano.dragon.bean.AnswerGson;
import com.callano.dragon.listeners.OnItemClickLitener;

import java.util.List;

public class CheckList3Adapter extends BaseLoadingAdapter<AnswerGson> {
    private Context mContext;
    private List<AnswerGson> mLists;
    private static final int ITEM_VIEW_TYPE_HEADER = 0xC;
    private static final int ITEM_VIEW_TYPE_ITEM = 0xD;
    private OnItemClickLitener mOnItemClickLitener;


    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CheckList3Adapter(List<AnswerGson> datas, Context context) {
        super(datas, context);
        this.mContext = context;
        mLists = datas;
    }

    //刷新数据
    public void setDatas(List<AnswerGson> datas) {
        mLists = datas;
        notifyDataSetChanged();
    }

    public AnswerGson getItem(int position) {
        return mLists.get(position);
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Row 0 reports 0xC and the others 0xD, though every row inflates item_check_list3.
     */
    @Override
    public int getDisplayType(int position) {
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_list3, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // getExtra() supplies the text shown, and setSelected turns on any selected-state styling
        // for the chosen answer.
        holder.tv_item_check_list3_answer.setText(mLists.get(position).getExtra());
        holder.tv_item_check_list3_answer.setSelected(mLists.get(position).isChoose());
        // The answer view is not clickable and the listener returns false, so of a tap only the
        // down event reaches it, and the callback runs once per tap.
        holder.tv_item_check_list3_answer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no listener set, touches are ignored. getLayoutPosition is read at touch
                // time, so it gives the holder's current place rather than the position at bind
                // time.
                if (mOnItemClickLitener!=null){
                    mOnItemClickLitener.onItemClick(v,holder.getLayoutPosition());
                }
                return false;
            }
        });
    }

    /**
     * Holds one answer's text view and its container, bound by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_check_list3_answer)
        TextView tv_item_check_list3_answer;
        @Bind(R.id.lin_item_check_list3_answer)
        LinearLayout lin_item_check_list3_answer;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
