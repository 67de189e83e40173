/*
 * Paged loader for the honour list, plugged into the ListModel base. loadPage posts a page number
 * and reports either the parsed RongyuGson or an error to the callback. getItems takes the rows
 * out of a page, and hasMore uses the row count to decide whether another page is asked for.
 */
package com.callano.dragon.model;

import com.callano.dragon.bean.RongyuGson;
import com.callano.dragon.dokhttp.DOkHttp;
import com.callano.dragon.utils.JsonUtils;
import com.levylin.lib.net.exception.ResponseException;
import com.levylin.lib.net.model.ListModel;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 荣誉榜的分页数据：每页 10 条，不足 10 条即为最后一页
 */
public class MyFansModel extends ListModel<RongyuGson, RongyuGson.ResponseBean> {
    /**
     * Must match the page size the back end uses, because hasMore compares each page's row count
     * with it.
     */
    private static final int PAGE_SIZE = 10;

    public MyFansModel(List<RongyuGson.ResponseBean> list) {
        super(list);
    }

    @Override
    public void loadPage(int page, final Callback<RongyuGson> callback) {
        // The page number is sent as the form field "p".
        RequestBody requestBody = new FormEncodingBuilder()
                .add("p", page + "")
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("http://api.example/api.php?s=Article/getHonorList")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Network failures go straight to the callback.
                callback.onFailure(e);
            }

            @Override
            public void onResponse(String json) {
                RongyuGson result;
                try {
                    // Malformed JSON is reported as a failure. The return keeps the null result
                    // from being used.
                    result = JsonUtils.deserialize(json, RongyuGson.class);
                } catch (Exception e) {
                    callback.onFailure(e);
                    return;
                }
                // Only code 200 counts as success. Any other code becomes a ResponseException
                // carrying the back end's message.
                if (result.getCode() == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(new ResponseException(result.getMessage()));
                }
            }
        });
    }

    @Override
    public List<RongyuGson.ResponseBean> getItems(RongyuGson info) {
        // A null "response" is treated as an empty page, so callers never get null. An empty page
        // also makes hasMore false.
        return info.getResponse() == null ? new ArrayList<RongyuGson.ResponseBean>() : info.getResponse();
    }

    @Override
    public boolean hasMore(RongyuGson info) {
        // A page of 10 rows gives true and a page of 7 gives false. When the last page has exactly
        // 10 rows, one more request is made; it returns 0 rows and ends paging.
        return getItems(info).size() >= PAGE_SIZE;
    }
}
