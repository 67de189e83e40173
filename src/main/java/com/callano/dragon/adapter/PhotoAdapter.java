/*
 * Builds photo cells from a list of strings, reusing recycled cell views, and reports taps and
 * removals through HandlerCallBackRemovePhoto. The list is shared with the caller, and the remove
 * mark changes it in place.
 */
package com.callano.dragon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.callano.dragon.R;
import com.callano.dragon.utils.ImageLoadProxy;

import java.util.List;

/**
 * Photo cells for HorizontalListView2: an entry "" is the add cell, any other entry is an image URL
 * shown with a remove mark.
 */
public class PhotoAdapter extends BaseAdapter {

    private Context context;

    private List<String> mList;

    /**
     * Required: getView's listeners call it without a null check.
     */
    private HandlerCallBackRemovePhoto mCallBack;

    public interface HandlerCallBackRemovePhoto {
        void removeListener();

        void addListener(int position);
    }

    public PhotoAdapter(Context context, List<String> list, HandlerCallBackRemovePhoto callBack) {
        this.context = context;
        this.mList = list;
        this.mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its old listeners until they are reset below, so both listeners
        // are set again on every call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        ImageView image = view.findViewById(R.id.item_photo_img);
        View remove = view.findViewById(R.id.item_photo_remove);
        final String url = mList.get(position);
        if (url.isEmpty()) {
            image.setImageResource(R.drawable.screens_photo_add);
            remove.setVisibility(View.GONE);
        } else {
            ImageLoadProxy.displayImageWithLoadingPicture(url, image, R.drawable.default_load_img);
            remove.setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the cell, whether the add cell or a photo, reports the position
                // captured when this view was last built.
                mCallBack.addListener(position);
            }
        });
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first entry equal to url, so with duplicate URLs the first copy
                // goes; the adapter calls no notify method itself.
                mList.remove(url);
                mCallBack.removeListener();
            }
        });
        return view;
    }
}
