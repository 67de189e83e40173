/*
 * Shows a paged list of articles under a header fragment, with pull-to-refresh from the
 * SwipeRefreshLayout and load-more from MRecyclerView. The page index p starts at 0, is reset to 0
 * by onRefresh and is increased before each load-more. Every fetch posts p, and the callback
 * clears the list for page 0 and appends for later pages. A page of fewer than ten items, an error
 * code, a parse failure or a network failure turns load-more off until the next refresh. Tapping
 * an item opens that article's web page in ActivityDetailActivity.
 */
package com.callano.dragon.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshon.mrecyclerview.MRecyclerView;
import com.callano.dragon.R;
import com.callano.dragon.activity.BaseActivity;
import com.callano.dragon.adapter.DeyuAdapter;
import com.callano.dragon.bean.BaseGson;
import com.callano.dragon.bean.DeyuArticleGson;
import com.callano.dragon.dokhttp.DOkHttp;
import com.callano.dragon.fragment.HomeHeaderFragment1;
import com.callano.dragon.gobal.UserInfoXML;
import com.callano.dragon.listeners.OnItemClickLitener;
import com.callano.dragon.utils.JsonUtils;
import com.callano.dragon.utils.ToastUtil;
import com.callano.dragon.widget.FullyLinearLayoutManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeyuListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recycler_view)
    MRecyclerView mRecyclerView;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    private DeyuAdapter mAdapter;
    private List<DeyuArticleGson.ResponseBean> mList;
    private UserInfoXML mUserInfoXML;
    /**
     * Page index sent as the p form field. Page 0 replaces the list instead of extending it.
     */
    private int p = 0;
    private View parentView;
    private HomeHeaderFragment1 homeHeaderFragment1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_notice);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar_title.setText("德育园地");
        mUserInfoXML = UserInfoXML.getInstance(context);
        homeHeaderFragment1 = new HomeHeaderFragment1();
        homeHeaderFragment1.setAdvId("deyu");
        // The header fragment is given its advId before being added into this layout's
        // home_header2 container.
        getSupportFragmentManager().beginTransaction().add(R.id.home_header2, homeHeaderFragment1).commit();
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        // 设置下拉刷新按钮的颜色
        mSwipeRefreshLayout
                .setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_green_light,
                        android.R.color.holo_orange_light,
                        android.R.color.holo_red_light);
        // The spinner is shown for the first load, and stopRefresh hides it when that request
        // fails or answers.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new DeyuAdapter(mList, context);
        mAdapter.setIsMultiType(true);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setIsLoadMore(false);

        // Load-more comes from MRecyclerView while its own pull refresh is disabled, leaving
        // refresh to the SwipeRefreshLayout.
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingListener(new MRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // p is raised before the fetch so the request asks for the next page, for example
                // page 1 after the first screen.
                ++p;
                getDeyuArticleList();
            }
        });

        mAdapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ActivityDetailActivity.class);
                // Adapter positions run one ahead of list indexes here, so position 1 opens the
                // article at mList index 0.
                intent.putExtra("url", "http://campus.example/index.php/Home/Article/deyu/id/" + mList.get(position - 1).getId() + ".html");
                intent.putExtra("title", toolbar_title.getText().toString());
                startActivity(intent);
            }
        });
        getDeyuArticleList();
    }

    @Override
    public void onRefresh() {
        // Loading more is re-enabled because an earlier short page or failure may have switched it
        // off.
        p = 0;
        mRecyclerView.setLoadingMoreEnabled(true);
        getDeyuArticleList();
    }

    private void stopRefresh() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void getDeyuArticleList() {
        // The page this request asks for; its answer is handled by this page, whatever p is then.
        final int page = p;
        RequestBody requestBody = new FormEncodingBuilder()
                .add("p", p + "")
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("http://campus.example/api.php?s=Article/getNewIndexArticle")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
                mAdapter.setIsLoadMore(false);
                mRecyclerView.setLoadingMoreEnabled(false);
                stopRefresh();
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                stopRefresh();
                // Clearing happens before parsing, so a refresh whose reply fails to parse or
                // carries an error code leaves the list empty.
                if (page == 0 && mList != null) {
                    mList.clear();
                }
                Log.e("json", json);
                BaseGson baseGson = null;
                try {
                    baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    // The reply is read twice: first as BaseGson for the string code and the
                    // message, then as DeyuArticleGson for the articles.
                    if (baseGson.getCode().equals("200")) {
                        DeyuArticleGson result = JsonUtils.deserialize(json, DeyuArticleGson.class);
                        // Fewer than ten items is taken as the last page: with 7 items paging
                        // stops. The "no more" toast appears only when this was not the first
                        // page.
                        if (result.getResponse().size() < 10) {
                            mAdapter.setIsLoadMore(false);
                            mRecyclerView.setLoadingMoreEnabled(false);
                            if (page != 0) {
                                ToastUtil.showMyShortToast("没有更多了");
                            }
                        }
                        mList.addAll(result.getResponse());
                        mAdapter.setDatas(mList);
                    } else {
                        // An error code shows the server message, stops paging and redraws
                        // whatever the list holds.
                        ToastUtil.showMyShortToast(baseGson.getMsg());

                        mAdapter.setIsLoadMore(false);
                        mRecyclerView.setLoadingMoreEnabled(false);
                        mAdapter.setDatas(mList);
                    }
                } catch (Exception e) {
                    // A parse or binding failure is reported as a network problem and also stops
                    // paging.
                    e.printStackTrace();
                    ToastUtil.showMyShortToast(R.string.network_anomaly);
                    mAdapter.setIsLoadMore(false);
                    mRecyclerView.setLoadingMoreEnabled(false);
                    mAdapter.setDatas(mList);
                }
            }
        });
    }
}
