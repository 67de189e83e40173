/*
 * Shows the honor list screen. On creation it inflates the layout, binds the views and builds a
 * ListLoader that fills a RecyclerView through a model working on the adapter's data list. The
 * loader gets helpers for the list, the empty or error state and pull-to-refresh, and only then
 * starts loading. The retry listener refreshes through the loader field, which destroyLoader sets
 * to null and setDataLoader can replace.
 */
package com.callano.dragon.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.levylin.lib.net.loader.ListLoader;
import com.callano.dragon.R;
import com.callano.dragon.activity.BaseActivity;
import com.callano.dragon.adapter.RongyuAdapter;
import com.callano.dragon.bean.RongyuGson;
import com.callano.dragon.gobal.UserInfoXML;
import com.callano.dragon.model.MyFansModel;
import com.callano.dragon.widget.helper.MyFansLoadStateHelper;
import com.callano.dragon.widget.helper.RecyclerViewHelper;
import com.callano.dragon.widget.helper.RefreshViewHelper;
import com.callano.dragon.widget.ptr.FMPtrFrameLayout;
import com.callano.dragon.widget.ptr.SimplePtrHandler;

import java.util.ArrayList;

public class RongyuListActivity extends BaseActivity implements INetworkView {


    @Bind(R.id.my_fans_ptr)
    FMPtrFrameLayout mFmPtrFrameLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RongyuAdapter mAdapter;

    private ListLoader<RongyuGson, RongyuGson.ResponseBean> loader;
    private int p = 0;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    private UserInfoXML mUserInfoXML;

    /**
     * Passed to the load-state helper as its retry action, so tapping reload triggers a fresh load
     * through the current loader.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            loader.onRefresh();
        }
    };

    private View parentView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_auto_load3);
        // Binding must come after setContentView so the ids exist in the view tree, and before
        // initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        toolbar_title.setText("荣誉榜");
        mUserInfoXML = UserInfoXML.getInstance(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so nothing shows until the loader delivers data.
        mAdapter = new RongyuAdapter(new ArrayList<RongyuGson.ResponseBean>());
        // The model is built on the list that the adapter returns from getData, so both work from
        // that list.
        MyFansModel myfansModel = new MyFansModel(mAdapter.getData());
        mRecyclerView.setAdapter(mAdapter);
        loader = new ListLoader<>(this, myfansModel);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setLoadStateHelper(new MyFansLoadStateHelper(mFmPtrFrameLayout,
                R.string.no_record, R.string.reload, onClickListener));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout,
                new SimplePtrHandler(mRecyclerView)));
        // load is called last, after every helper is set, so the first load can drive the list,
        // the state view and the refresh view.
        loader.load();

    }


    /**
     * 销毁loader
     */
    @Override
    public void destroyLoader() {
        // The null check lets destroyLoader run more than once, and clearing the field releases
        // the loader after onDestroy.
        if (loader != null) {
            loader.onDestroy();
            loader = null;
        }
    }

    /**
     * 设置loader
     */
    @Override
    public void setDataLoader(DataLoader loader) {
        // The cast assumes a ListLoader and throws ClassCastException for any other DataLoader.
        this.loader = (ListLoader) loader;
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back id is bound to this method, and any other id falls through to default and
        // is ignored.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }

    }
}
