/*
 * Builds a home screen with a tab strip laid out in 8 spans above a two-column grid of category
 * cards, both filled from hard-coded lists in initData. A tap on a tab marks it chosen and scrolls
 * the grid to the card at the same index. Scrolling the grid re-marks the tab from the first
 * visible position and the distance from getScollYDistance. The flag isClickTop, the tab list
 * mList and gridLayoutManager are shared by these handlers. Card taps open RongyuListActivity, and
 * getNotice posts a form request whose reply only closes a progress dialog, with a toast on
 * network failure.
 */
package com.callano.dragon.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.dragon.R;
import com.callano.dragon.activity.home.RongyuListActivity;
import com.callano.dragon.adapter.HomeHAdapter;
import com.callano.dragon.adapter.HomeVAdapter;
import com.callano.dragon.bean.CommonGson;
import com.callano.dragon.bean.HomeClassifyGson;
import com.callano.dragon.dokhttp.DOkHttp;
import com.callano.dragon.listeners.OnItemClickLitener;
import com.callano.dragon.permission.PermissionUtils;
import com.callano.dragon.utils.JsonUtils;
import com.callano.dragon.utils.ToastUtil;
import com.callano.dragon.widget.FullyGridLayoutManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserHomeFragment extends BaseFragment {

    public static final int REQUEST_PERMISSION = 1;

    public static final int REQUEST_STORAGE_PERMISSION = 1;

    /**
     * Tab models for the top strip; the tab click handler and the scroll listener both rewrite
     * every entry's choose flag and then refresh homeHAdapter.
     */
    private List<HomeClassifyGson> mList;

    /**
     * Card models for the grid, eight like mList, so tapping tab i scrolls to card position i.
     */
    private List<HomeClassifyGson> mList2;

    private HomeClassifyGson homeClassifyGson;

    private HomeHAdapter homeHAdapter;

    private HomeVAdapter homeVAdapter;

    private GridLayoutManager gridLayoutManager;

    /**
     * Set by a tab tap so that the scroll listener's next call skips recomputing the chosen tab
     * and the tapped choice survives.
     */
    private boolean isClickTop;

    private int p = -1;

    /**
     * Height of the first visible grid child, refreshed on every getScollYDistance call; the
     * scroll listener uses it only after that refresh.
     */
    private int itemHeight;

    private int totalHeight;

    @Bind(R.id.recycler_view_h)
    RecyclerView recycler_view_h;

    @Bind(R.id.recycler_view_v)
    RecyclerView recycler_view_v;

    public static UserHomeFragment newInstance() {
        return new UserHomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_homeuser, container, false);
        // Binding must come before init, which uses both RecyclerView fields.
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({})
    public void onClick(View v) {

    }

    private void init() {
        initData();
        recycler_view_h.setLayoutManager(new FullyGridLayoutManager(getContext(), 8));
        recycler_view_h.setHasFixedSize(true);
        homeHAdapter = new HomeHAdapter(mList , getContext());
        homeHAdapter.setIsMultiType(true);
        recycler_view_h.setAdapter(homeHAdapter);
        homeHAdapter.setIsLoadMore(false);
        // gridLayoutManager is assigned further down; this handler still sees it, since it runs
        // only on a tap after init has finished.
        homeHAdapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                isClickTop = true;
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setChoose(true);
                    } else {
                        mList.get(i).setChoose(false);
                    }
                }
                homeHAdapter.notifyDataSetChanged();
                // Offset 0 puts the matching card at the grid's top edge; isClickTop keeps the
                // listener's next call from overriding this choice.
                gridLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        // Must exist before the scroll listener or setLayoutManager use it; span count 2 gives two
        // cards per row.
        gridLayoutManager = new GridLayoutManager(getContext() , 2);
        recycler_view_v.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                // The flag is consumed by the first callback after a tap, so only that one
                // callback is ignored.
                if(isClickTop == true) {
                    isClickTop = false;
                }else{
                    // getScollYDistance runs before the right side is evaluated, so itemHeight is
                    // already current for the threshold. Example: firstVisibleItem 2 and
                    // itemHeight 300 give a threshold of 750; a distance of 720 marks tab 2, while
                    // 750 or more marks tab 4.
                    if(getScollYDistance() >= (firstVisibleItem * itemHeight + itemHeight/2)){
                        for (int i = 0; i < mList.size(); i++) {
                            // The next line of the grid starts spanCount positions further on.
                            // On the last line this matches no index, so every tab ends up
                            // unchosen.
                            if (i == firstVisibleItem + gridLayoutManager.getSpanCount()) {
                                mList.get(i).setChoose(true);
                            } else {
                                mList.get(i).setChoose(false);
                            }
                        }
                        homeHAdapter.notifyDataSetChanged();
                    }else {
                        for (int i = 0; i < mList.size(); i++) {
                            if (i == firstVisibleItem) {
                                mList.get(i).setChoose(true);
                            } else {
                                mList.get(i).setChoose(false);
                            }
                        }
                        homeHAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        recycler_view_v.setLayoutManager(gridLayoutManager);
        recycler_view_v.setHasFixedSize(true);
        homeVAdapter = new HomeVAdapter(mList2 , getContext());
        homeVAdapter.setIsMultiType(true);
        recycler_view_v.setAdapter(homeVAdapter);
        homeVAdapter.setIsLoadMore(false);
        homeVAdapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The intent carries no extras, so every card opens the same screen with no sign
                // of which card was tapped.
                final Intent intent = new Intent(UserHomeFragment.this.getContext(), RongyuListActivity.class);
                UserHomeFragment.this.startActivity(intent);

            }
        });
    }

    private void initData() {
        // Only the first tab and the first card start chosen; after that the click and scroll
        // handlers set the flags.
        mList = new ArrayList<>();

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("娱乐");
        homeClassifyGson.setChoose(true);
        mList.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("国语");
        mList.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("日韩");
        mList.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("欧美");
        mList.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("影视");
        mList.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("动漫");
        mList.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("秘籍");
        mList.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("版本");
        mList.add(homeClassifyGson);

        mList2 = new ArrayList<>();

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("娱乐天下");
        homeClassifyGson.setDrawable(getResources().getDrawable(R.drawable.home_yule));
        homeClassifyGson.setChoose(true);
        mList2.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("国语天籁");
        homeClassifyGson.setDrawable(getResources().getDrawable(R.drawable.home_guoyu));
        mList2.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("日韩精粹");
        homeClassifyGson.setDrawable(getResources().getDrawable(R.drawable.home_rihan));
        mList2.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setDrawable(getResources().getDrawable(R.drawable.home_oumei));
        homeClassifyGson.setTitle("欧美金曲");
        mList2.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("影视风云");
        homeClassifyGson.setDrawable(getResources().getDrawable(R.drawable.home_yingshi));
        mList2.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("动漫强音");
        homeClassifyGson.setDrawable(getResources().getDrawable(R.drawable.home_dongman));
        mList2.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("秘籍典藏");
        homeClassifyGson.setDrawable(getResources().getDrawable(R.drawable.home_miji));
        mList2.add(homeClassifyGson);

        homeClassifyGson = new HomeClassifyGson();
        homeClassifyGson.setTitle("版本水晶");
        homeClassifyGson.setDrawable(getResources().getDrawable(R.drawable.home_banben));
        mList2.add(homeClassifyGson);

    }

    //返回当前recycleview滑动距离
    public int getScollYDistance() {
        // Estimates the scroll distance as the first visible position times that child's height,
        // plus how far the child sits above the top. Example: position 3, height 200 and top -50
        // give 3 * 200 + 50 = 650.
        int position = gridLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = gridLayoutManager.findViewByPosition(position);
        // As a side effect this refreshes itemHeight and sets totalHeight to one item height per
        // tab.
        itemHeight = firstVisiableChildView.getHeight();
        totalHeight = itemHeight * mList.size();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    //申请存储读写权限
    public void needStoragePermissions(){
        String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,};

        // The request, with its rationale text, is made only when PermissionUtils reports the two
        // permissions not held; results come back under REQUEST_STORAGE_PERMISSION.
        if (!PermissionUtils.hasPermissions(getActivity(), perms)) {
            PermissionUtils.requestPermissions(this, getString(R.string.rationale_write),
                    REQUEST_STORAGE_PERMISSION, perms);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both RecyclerView references through the generated binder so the fragment does
        // not keep the destroyed view tree.
        ButterKnife.unbind(this);
    }

    private void getNotice(String inform){
        // Both callbacks dismiss this dialog first, so it closes on network failure, on success
        // and on an unparseable reply alike.
        this.showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("inform", inform).build();

        // The tag ties the request to this fragment instance.
        Request request = new Request.Builder().post(requestBody).tag(this).url("http://api.example/api.php?s=Article/inform").build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                UserHomeFragment.this.dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                UserHomeFragment.this.dismissProgressDialog();
                try {
                    final CommonGson baseGson = JsonUtils.deserialize(json, CommonGson.class);
                    // Any code other than the string 200 returns here. A null code throws inside
                    // the try and, like a parse failure, is only printed.
                    if(!baseGson.getCode().equals("200")){
                        return;
                    }

                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
