/*
 * Fills a horizontal strip with ad images. onCreateView inflates the layout, keeps the strip
 * container and starts the request. The response callback then adds one screen-wide ImageView per
 * ad entry and hands that entry's image URL to the shared image loader. getAdv reads advId while
 * the view is being created, so setAdvId must be called before that.
 */
package com.callano.dragon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callano.dragon.R;
import com.callano.dragon.dokhttp.DOkHttp;
import com.callano.dragon.utils.ImageLoadProxy;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Header strip of ad images; the ads are those the back end lists for the id given to setAdvId.
 * A failed or empty answer leaves the strip empty.
 */
public class HomeHeaderFragment1 extends BaseFragment {

    /**
     * Sent to the back end as the form field "id".
     */
    private String advId;

    /**
     * Filled in by the response callback; views are only ever added to it.
     */
    private LinearLayout strip;

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_header1, container, false);
        strip = view.findViewById(R.id.home_header1_strip);
        getAdv();
        return view;
    }

    private void getAdv() {
        RequestBody requestBody = new FormEncodingBuilder().add("id", advId).build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("http://api.example/api.php?s=Article/getAdv")
                .build();
        // A network failure is ignored, so the strip simply stays empty.
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject result = new JSONObject(json);
                    JSONArray ads = result.optJSONArray("response");
                    // This stops on any code other than 200, when "response" is not an array, or
                    // when the fragment has no activity any more. The last case matters because
                    // getResources and new ImageView below both need an attached context.
                    if (result.optInt("code") != 200 || ads == null || getActivity() == null) {
                        return;
                    }
                    // Each image is as wide as the screen. For example, 3 ads on a 1080 px wide
                    // screen make a 3240 px row.
                    int width = getResources().getDisplayMetrics().widthPixels;
                    for (int i = 0; i < ads.length(); i++) {
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        strip.addView(imageView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
                        // optString gives an empty string when an entry has no "img" key.
                        ImageLoadProxy.displayImageWithLoadingPicture(ads.getJSONObject(i).optString("img"),
                                imageView, R.drawable.default_load_img);
                    }
                } catch (Exception e) {
                    // Any parse error is only logged, and views added before the error stay in the
                    // strip.
                    e.printStackTrace();
                }
            }
        });
    }
}
