/*
 * Shows one check table's results. initView reads the department, the id filters and a date range
 * from the launching intent, fills the header labels, sets up an empty list and sends one form
 * POST. The response fills the total score, the average and the list. The list's ArrayList is
 * shared with CheckTable2Adapter, so appending to it and calling setDatas redraws it. Tapping the
 * question label opens a web page in ActivityDetailActivity whose URL carries the user id and the
 * same ids, so the ids must already be set by initView.
 */
package com.callano.dragon.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.dragon.R;
import com.callano.dragon.activity.BaseActivity;
import com.callano.dragon.adapter.BaseLoadingAdapter;
import com.callano.dragon.adapter.CheckTable2Adapter;
import com.callano.dragon.bean.CheckTableGson2;
import com.callano.dragon.dokhttp.DOkHttp;
import com.callano.dragon.gobal.UserInfoXML;
import com.callano.dragon.utils.JsonUtils;
import com.callano.dragon.utils.TimeUtil;
import com.callano.dragon.utils.ToastUtil;
import com.callano.dragon.widget.FullyLinearLayoutManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CheckTableDetailActivity extends BaseActivity {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tv_check_table_question)
    TextView tv_check_table_question;
    @Bind(R.id.tv_ac_ckeck_list_detail_department)
    TextView tv_ac_ckeck_list_detail_department;
    @Bind(R.id.tv_ac_ckeck_list_detail_major)
    TextView tv_ac_ckeck_list_detail_major;
    @Bind(R.id.tv_ac_ckeck_list_detail_year)
    TextView tv_ac_ckeck_list_detail_year;
    @Bind(R.id.tv_ac_ckeck_list_detail_class)
    TextView tv_ac_ckeck_list_detail_class;
    @Bind(R.id.tv_ac_ckeck_list_detail_date)
    TextView tv_ac_ckeck_list_detail_date;
    @Bind(R.id.tv_ac_ckeck_list_detail_major_)
    TextView tv_ac_ckeck_list_detail_major_;
    @Bind(R.id.tv_ac_ckeck_list_detail_year_)
    TextView tv_ac_ckeck_list_detail_year_;
    @Bind(R.id.ac_check_table_detail_score)
    TextView ac_check_table_detail_score;
    @Bind(R.id.ac_check_table_detail_ave)
    TextView ac_check_table_detail_ave;
    @Bind(R.id.tv_check_table_title)
    TextView tv_check_table_title;

    private CheckTable2Adapter mAdapter2;
    private List<CheckTableGson2.ResponseBean.ArrBean> mList;
    private String departmentId;
    /**
     * These defaults are replaced in initView by intent extras, which are null when the launching
     * code did not put them.
     */
    private String majorId = "0";
    private String classId = "0";
    private String floorid = "0";
    private String dormid = "0";
    /**
     * Once initView has run, this holds a timestamp string produced by TimeUtil from the intent's
     * yyyy.MM.dd date.
     */
    private String sta_time = "null";
    private String end_time = "null";

    private int p = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_table_detal);
        // Binding must come before initView, which writes into the bound TextViews and
        // RecyclerView at once.
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({R.id.tv_check_table_question, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_table_question:
                // Path segments alternate key and value. For uid 5, department 3, major and class
                // 0, floor 2 and dorm 101, the tail is
                // uid/5/ment/3/majors/0/class/0/floor/2/dormitory/101.
                String url = "http://campus.example/index.php/Home/Doubt/index/";
                url += "uid/" + UserInfoXML.getInstance(context).getUid() + "/";
                url += "ment/" + departmentId + "/";
                url += "majors/" + majorId + "/";
                url += "class/" + classId + "/";
                url += "floor/" + floorid + "/";
                url += "dormitory/" + dormid;
                startActivity(new Intent(context, ActivityDetailActivity.class)
                        .putExtra("title", "疑问")
                        .putExtra("url", url));
                break;
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void initView() {
        // The department extra is expected as two parts joined by "--". For "A--B" the title shows
        // B and the department label below shows A. An extra without "--" makes index 1 throw.
        toolbar_title.setText(getIntent().getStringExtra("department").split("--")[1]);
        tv_check_table_title.setText(getIntent().getStringExtra("department").split("--")[1]);
        departmentId = getIntent().getStringExtra("departmentId");
        floorid = getIntent().getStringExtra("floorid");
        dormid = getIntent().getStringExtra("dormid");
        majorId = getIntent().getStringExtra("majorId");
        classId = getIntent().getStringExtra("classId");
        // The dates arrive as text in yyyy.MM.dd form and are converted to timestamps for the
        // request, while the labels below show the original text.
        sta_time = TimeUtil.date2TimeStamp(getIntent().getStringExtra("sta_time"), "yyyy.MM.dd");
        end_time = TimeUtil.date2TimeStamp(getIntent().getStringExtra("end_time"), "yyyy.MM.dd");


        tv_ac_ckeck_list_detail_department.setText(getIntent().getStringExtra("department").split("--")[0]);
        tv_ac_ckeck_list_detail_class.setText(getIntent().getStringExtra("sta_time"));
        tv_ac_ckeck_list_detail_date.setText(getIntent().getStringExtra("end_time"));
        // Department 3 uses floor and dorm instead of major and class: the two caption labels are
        // renamed and the value labels take the floor and dorm extras. departmentId must be
        // non-null here, or equals throws.
        if (this.departmentId.equals("3")) {
            tv_ac_ckeck_list_detail_major_.setText("楼层:");
            tv_ac_ckeck_list_detail_year_.setText("宿舍号:");
            tv_ac_ckeck_list_detail_major.setText(getIntent().getStringExtra("floor"));
            tv_ac_ckeck_list_detail_year.setText(getIntent().getStringExtra("dorm"));
        } else {

            tv_ac_ckeck_list_detail_major.setText(getIntent().getStringExtra("major"));
            tv_ac_ckeck_list_detail_year.setText(getIntent().getStringExtra("class"));
        }
        // The same list object is handed to the adapter, so the response handler can append to it
        // and then pass it back through setDatas.
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);

        mAdapter2 = new CheckTable2Adapter(mList, context);
        mAdapter2.setIsMultiType(true);
        mRecyclerView.setAdapter(mAdapter2);

        // Paging is turned off, and the listener below only counts load-more calls in p without
        // fetching anything.
        mAdapter2.setIsLoadMore(false);
        mAdapter2.setMoreListerner(new BaseLoadingAdapter.OnLoadMoreListerner() {
            @Override
            public void loadMore() {
                ++p;
            }
        });

        //第一次加载数据
        getCheckTable(departmentId, majorId, classId, floorid, dormid, sta_time, end_time);

    }

    /**
     * Sends all seven filters as form fields in one POST and fills the screen from the reply. The
     * progress dialog shown first is dismissed in both the failure and the response callback.
     */
    private void getCheckTable(String ment, String majors, String classs, String floor, String dormitory, String sta_time, String end_time) {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("ment", ment)
                .add("majors", majors)
                .add("class", classs)
                .add("floor", floor)
                .add("dormitory", dormitory)
                .add("sta_time", sta_time)
                .add("end_time", end_time)
                .build();
        Log.e("swg", "ment:" + ment + " majors:" + majors + " classs:" + classs + " floor:" + floor + " dormitory:" + dormitory + " sta_time:" + sta_time + " end_time:" + end_time);
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("http://campus.example/api.php?s=GetFound/getFoundList")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
                mAdapter2.setIsLoadMore(false);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Log.e("swg", json);
                // Any failure while parsing or binding, including a null response body field, is
                // caught and shows the network toast, leaving the list and score views unchanged.
                CheckTableGson2 result = null;
                try {
                    result = JsonUtils.deserialize(json, CheckTableGson2.class);
                    // Only code 200 fills the views. Score and average are set as the returned
                    // strings, and the rows are appended after anything already in the list.
                    if (result.getCode() == 200) {
                        ac_check_table_detail_score.setText(result.getResponse().getTotal_score());
                        ac_check_table_detail_ave.setText(result.getResponse().getTotal_averaging());
                        mList.addAll(result.getResponse().getArr());
                        mAdapter2.setDatas(mList);
                    } else {
                        // Any other code shows the server's message and redraws the unchanged
                        // list.
                        ToastUtil.showMyShortToast(result.getMessage());
                        mAdapter2.setIsLoadMore(false);
                        mAdapter2.setDatas(mList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMyShortToast(R.string.network_anomaly);
                }
            }
        });
    }
}
