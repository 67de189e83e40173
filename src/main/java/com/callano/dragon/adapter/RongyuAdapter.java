/*
 * Fills item_rongyu rows through BaseQuickAdapter. convert writes the user name, the award name
 * and the formatted creation time after fixed labels, and loads the thumbnail into a circular
 * image with a placeholder drawable. Each row view stores its item as a tag and uses the adapter
 * itself as click listener, so onClick reads back the item bound to the clicked row.
 */
package com.callano.dragon.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callano.dragon.R;
import com.callano.dragon.bean.RongyuGson;
import com.callano.dragon.utils.ImageLoadProxy;
import com.callano.dragon.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RongyuAdapter extends BaseQuickAdapter<RongyuGson.ResponseBean, BaseViewHolder> implements View.OnClickListener {

    public RongyuAdapter(List<RongyuGson.ResponseBean> list) {
        super(R.layout.item_rongyu, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, RongyuGson.ResponseBean item) {
        holder.itemView.setOnClickListener(this);
        // Re-set on every convert so a recycled row carries the item it currently shows.
        holder.itemView.setTag(item);
        holder.setText(R.id.item_rongyu_name, item.getUsername());
        holder.setText(R.id.item_rongyu_jiangxiang, "地址："+item.getAward_name());
        holder.setText(R.id.item_rongyu_time, "访问时间："+ TimeUtil.timeStamp2Date(item.getCreate_time(), "yyyy.MM.dd HH:mm:ss"));

        CircleImageView ivItemRongyuPhoto = holder.getView(R.id.iv_item_rongyu_photo);
        ImageLoadProxy.displayImageWithLoadingPicture(item.getThum(), ivItemRongyuPhoto, R.drawable.default_load_img);
    }

    @Override
    public void onClick(View v) {
        RongyuGson.ResponseBean info = (RongyuGson.ResponseBean) v.getTag();
    }
}
