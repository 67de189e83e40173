/*
 * Lets the user pick a department, floor and dorm, then asks the server whether the
 * dorm-management check can start and opens a detail screen if it can. On creation, a condition
 * request with type 2 fills the current week and date labels, the departments whose names contain
 * 宿管部, and the floor list. Picking a floor starts a second request that fills the dorms for that
 * floor. The check button sends the user id with the chosen department, floor and dorm ids. A
 * reply with code "200" opens one of two detail screens, chosen by department id, and passes them
 * the labels and ids. Each list of names has a matching list of ids kept at the same index, so a
 * position chosen in a popup maps straight to its id.
 */
package com.callano.dragon.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.dragon.R;
import com.callano.dragon.activity.BaseActivity;
import com.callano.dragon.bean.BaseGson;
import com.callano.dragon.bean.DormGson;
import com.callano.dragon.bean.SuguanGson;
import com.callano.dragon.dokhttp.DOkHttp;
import com.callano.dragon.gobal.UserInfoXML;
import com.callano.dragon.utils.JsonUtils;
import com.callano.dragon.utils.PopWindowUtil;
import com.callano.dragon.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SuguanActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these nine labels, and the binder's unbind sets them back
     * to null.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tv_check_record_department)
    TextView tv_check_record_department;
    @Bind(R.id.tv_check_record_floor)
    TextView tv_check_record_floor;
    @Bind(R.id.tv_check_record_num)
    TextView tv_check_record_num;
    @Bind(R.id.tv_check_record_start_time)
    TextView tv_check_record_start_time;
    @Bind(R.id.tv_check_record_end_time)
    TextView tv_check_record_end_time;
    @Bind(R.id.tv_check_record_date)
    TextView tv_check_record_date;
    @Bind(R.id.tv_check_record_weeks)
    TextView tv_check_record_weeks;
    @Bind(R.id.tv_check_record_week)
    TextView tv_check_record_week;

    /**
     * Set to 2 in initView, sent as "type" when loading conditions, and passed unchanged to the
     * detail screen.
     */
    private int type;
    /**
     * Names of departments and their ids, always appended together so the same index refers to the
     * same department.
     */
    private List<String> list;
    private List<String> listid;

    /**
     * Floor and dorm names with their ids, each pair kept aligned by index. The dorm pair holds
     * only the dorms of the floor currently chosen.
     */
    private List<String> listFloor;
    private List<String> listFloorid;
    private List<String> listDorm;
    private List<String> listDormid;

    /**
     * The chosen ids. Null or empty means nothing has been chosen yet; the check button needs all
     * three before it sends a request.
     */
    private String departmentid;
    private String floorid;
    private String dormid;
    private SuguanGson suguanGson;
    private DormGson dormGson;

    /**
     * Copied from the condition response and used only as extras for the detail screen. They stay
     * null if that response never succeeds.
     */
    private String weekId;
    private String dateId;

    /**
     * setContentView has to come before ButterKnife.bind so the bound ids can be found, and bind
     * has to come before initView, which writes to toolbar_title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suguan);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Makes all six lists exist and be empty before the condition request goes out. The empty-list
     * checks in onClick then show the not-loaded toast, instead of a blank popup, until a response
     * fills them.
     */
    private void initView() {
        toolbar_title.setText("宿管部");
        type = 2;
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        if (listid != null) {
            listid.clear();
        } else {
            listid = new ArrayList<>();
        }
        if (listFloor != null) {
            listFloor.clear();
        } else {
            listFloor = new ArrayList<>();
        }

        if (listFloorid != null) {
            listFloorid.clear();
        } else {
            listFloorid = new ArrayList<>();
        }

        if (listDorm != null) {
            listDorm.clear();
        } else {
            listDorm = new ArrayList<>();
        }

        if (listDormid != null) {
            listDormid.clear();
        } else {
            listDormid = new ArrayList<>();
        }
        getCondition(type);
    }

    /**
     * The seven ids here are the same views the binder attaches listeners to, so each case is
     * reached through that listener.
     */
    @OnClick({R.id.back, R.id.btn_check_into, R.id.lin_check_record_department, R.id.lin_check_record_start_time, R.id.lin_check_record_floor, R.id.lin_check_record_end_time, R.id.lin_check_record_num})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Checks run in order: department, then floor, then dorm. The first missing one shows
            // its toast and returns without a request. For example, with a department chosen but
            // floorid empty, only the floor toast appears.
            case R.id.btn_check_into:
                if (TextUtils.isEmpty(departmentid)) {
                    ToastUtil.showMyLongToast("请选择部门");
                    return;
                }
                if (TextUtils.isEmpty(floorid)) {
                    ToastUtil.showMyLongToast("请选择楼层");
                    return;
                }
                if (TextUtils.isEmpty(dormid)) {
                    ToastUtil.showMyLongToast("请选择宿舍号");
                    return;
                }
                // departmentid is passed as depart, and getQuestionList sends it in the "type"
                // form field.
                getQuestionList(departmentid);
                break;
            case R.id.lin_check_record_department:
                // The list is empty before the condition response arrives, after a failed or
                // non-200 response, and when no department name contains 宿管部.
                if (list == null || list.size() <= 0) {
                    ToastUtil.showMyLongToast("数据未加载...");
                } else {
                    new PopWindowUtil()
                            .initPopuptWindowList(getApplicationContext(), view, new PopWindowUtil.HandlerItemCallBack2() {
                                @Override
                                public void handle(String str, int position) {
                                    // A new department invalidates the floor, so the floor text
                                    // and floorid are cleared. dormid and the dorm text are left
                                    // as they were; the next floor choice clears them.
                                    tv_check_record_department
                                            .setText(str);

                                    // The popup shows list, so position indexes the matching entry
                                    // of the parallel listid.
                                    departmentid = listid.get(position);
                                    tv_check_record_floor.setText("");
                                    floorid = "";
                                }
                            }, list);
                }
                break;
            case R.id.lin_check_record_floor:
                if (listFloor == null || listFloor.size() <= 0) {
                    ToastUtil.showMyLongToast("数据未加载...");
                } else {
                    // Choosing a floor clears the dorm chosen for the previous floor and that
                    // floor's dorm list, then requests the dorms of the new floor.
                    new PopWindowUtil().initPopuptWindowList(
                            getApplicationContext(), view,
                            new PopWindowUtil.HandlerItemCallBack2() {
                                @Override
                                public void handle(String str, int position) {
                                    tv_check_record_floor.setText(str);
                                    floorid = listFloorid.get(position);
                                    tv_check_record_num.setText("");
                                    dormid = "";
                                    listDorm.clear();
                                    listDormid.clear();
                                    // floorid is set before this request is sent so that the check
                                    // in its callback accepts this floor's answer. An answer for a
                                    // floor picked earlier no longer matches floorid and is
                                    // discarded.
                                    getDormByFloorId(floorid);
                                }
                            }, listFloor);
                }
                break;
            // Only the displayed text is updated here; the start and end times are not stored in a
            // field and are not sent with any request.
            case R.id.lin_check_record_start_time:
                // initPopuptWindowBirthDate shows a picker anchored at the tapped view. The string
                // it returns is shown as it is.
                new PopWindowUtil().initPopuptWindowBirthDate(
                        getApplicationContext(), view,
                        new PopWindowUtil.HandlerItemCallBack2() {
                            @Override
                            public void handle(String str, int position) {
                                tv_check_record_start_time.setText(str);
                            }
                        });
                break;
            case R.id.lin_check_record_end_time:
                new PopWindowUtil().initPopuptWindowBirthDate(
                        getApplicationContext(), view,
                        new PopWindowUtil.HandlerItemCallBack2() {
                            @Override
                            public void handle(String str, int position) {
                                tv_check_record_end_time.setText(str);
                            }
                        });
                break;
            // The floor check comes first so the user gets the more specific toast. The dorm list
            // can still be empty while the dorm request is running, after it fails, or when the
            // floor has no dorms.
            case R.id.lin_check_record_num:
                if (TextUtils.isEmpty(floorid)) {
                    ToastUtil.showMyLongToast("请先选择楼层");
                    return;
                }
                if (listDorm == null || listDorm.size() <= 0) {
                    ToastUtil.showMyLongToast("数据未加载...");
                } else {
                    new PopWindowUtil().initPopuptWindowList(
                            getApplicationContext(), view,
                            new PopWindowUtil.HandlerItemCallBack2() {
                                @Override
                                public void handle(String str, int position) {
                                    tv_check_record_num.setText(str);
                                    // The popup shows listDorm, so position indexes the matching
                                    // id in listDormid.
                                    dormid = listDormid.get(position);
                                }
                            }, listDorm);
                }
                break;
        }
    }

    /**
     * 获取搜索条件
     */
    private void getCondition(int type) {
        // The int type is sent as a form string; with type 2 the field is "2".
        RequestBody body = new FormEncodingBuilder()
                .add("type", type + "").build();
        Request request = new Request.Builder()
                .post(body)
                .tag(this)
                .url("http://api.example/api.php?s=GetAnswer/get_where")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {


            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                // Only the department and floor lists are reset here; the dorm lists belong to
                // getDormByFloorId. Clearing before parsing means a repeated response replaces the
                // entries rather than adding to them.
                if (list != null) {
                    list.clear();
                } else {
                    list = new ArrayList<>();
                }
                if (listid != null) {
                    listid.clear();
                } else {
                    listid = new ArrayList<>();
                }
                if (listFloor != null) {
                    listFloor.clear();
                } else {
                    listFloor = new ArrayList<>();
                }

                if (listFloorid != null) {
                    listFloorid.clear();
                } else {
                    listFloorid = new ArrayList<>();
                }
                Log.e("json", json);
                // A parse failure, a null section or any other exception shows the network toast,
                // and can leave the lists empty or partly filled.
                try {
                    suguanGson = JsonUtils.deserialize(json, SuguanGson.class);
                    // This code is compared as the int 200, while getQuestionList compares
                    // BaseGson's code with the string "200".
                    if (suguanGson.getCode() == 200) {
                        tv_check_record_date.setText(suguanGson.getResponse().getWeeks().getDates());
                        tv_check_record_weeks.setText("第" + suguanGson.getResponse().getWeeks().getWeeks_num() + "周");
                        tv_check_record_week.setText(suguanGson.getResponse().getWeeks().getWeek());

                        weekId = suguanGson.getResponse().getWeeks().getId();
                        dateId = suguanGson.getResponse().getYear().getId();

                        // Only departments whose name contains 宿管部 are kept, and each kept name
                        // and id are added in the same pass so the indexes stay aligned.
                        for (int i = 0; i < suguanGson.getResponse().getDment().size(); i++) {
                            if (suguanGson.getResponse().getDment().get(i).getDment().contains("宿管部")) {
                                list.add(suguanGson.getResponse().getDment().get(i).getDment());
                                listid.add(suguanGson.getResponse().getDment().get(i).getId());
                            }
                        }
                        //当告诉返回的部门只有一个的时候，就直接设置上
                        if (list.size() == 1) {
                            tv_check_record_department.setText(list.get(0));
                            departmentid = listid.get(0);
                        }
                        // Floors are not filtered. Every floor in the response is added with its
                        // id.
                        for (int i = 0; i < suguanGson.getResponse().getFloor().size(); i++) {
                            listFloor.add(suguanGson.getResponse().getFloor().get(i).getTitle());
                            listFloorid.add(suguanGson.getResponse().getFloor().get(i).getId());
                        }
                    } else {
                        // For a non-200 code the server's message is shown and the lists stay
                        // empty, so the pickers report that data is not loaded.
                        ToastUtil.showMyShortToast(suguanGson.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMyShortToast(R.string.network_anomaly);
                }
            }
        });
    }

    /**
     * 获取所对应的宿舍号
     */
    private void getDormByFloorId(final String floor) {
        RequestBody body = new FormEncodingBuilder()
                .add("floor", floor).build();
        Request request = new Request.Builder()
                .post(body)
                .tag(this)
                .url("http://api.example/api.php?s=GetAnswer/floor")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // The answer for a floor that is no longer chosen is dropped.
                if (!floor.equals(floorid)) {
                    return;
                }
                // The floor handler has already cleared these lists. Clearing them again covers
                // the same floor being picked twice: both answers pass the floorid check, and
                // without this the second would add its dorms a second time.
                if (listDorm != null) {
                    listDorm.clear();
                } else {
                    listDorm = new ArrayList<>();
                }

                if (listDormid != null) {
                    listDormid.clear();
                } else {
                    listDormid = new ArrayList<>();
                }
                dismissProgressDialog();
                Log.e("json", json);
                try {
                    dormGson = JsonUtils.deserialize(json, DormGson.class);
                    if (dormGson.getCode() == 200) {
                        // The response is a list of dorms. Each title and id are added together so
                        // a popup position maps to the right id.
                        for (int i = 0; i < dormGson.getResponse().size(); i++) {
                            listDorm.add(dormGson.getResponse().get(i).getTitle());
                            listDormid.add(dormGson.getResponse().get(i).getId());
                        }
                    } else {
                        ToastUtil.showMyShortToast(dormGson.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMyShortToast(R.string.network_anomaly);
                }
            }
        });
    }

    /**
     * 获取问题列表
     */
    private void getQuestionList(String depart) {
        // Every path in the callback dismisses this dialog: onFailure does, the try block does
        // after either branch, and the catch does if parsing or starting an activity throws.
        showProgressDialog();
        // The "type" field carries the department id rather than the screen's type, and the ids
        // sent are the ones onClick has already checked are not empty.
        RequestBody body = new FormEncodingBuilder()
                .add("uid", UserInfoXML.getInstance(context).getUid())
                .add("type", depart).add("floor", floorid).add("dormitory", dormid)
                .build();
        Request request = new Request.Builder()
                .post(body)
                .tag(this)
                .url("http://api.example/api.php?s=GetAnswer/get_answer")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                Log.e("json", json);
                try {
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        // Department ids "7" and "8" open CheckListDetailOfSusheActivity and any
                        // other id opens CheckListDetailActivity. Both branches put the same
                        // twelve extras: the six label texts plus type, the three chosen ids,
                        // weekId and dateId.
                        if (departmentid.equals("7") || departmentid.equals("8")) {
                            Intent intent = new Intent(context, CheckListDetailOfSusheActivity.class);
                            intent.putExtra("department", tv_check_record_department.getText().toString());
                            intent.putExtra("floor", tv_check_record_floor.getText().toString());
                            intent.putExtra("dorm", tv_check_record_num.getText().toString());
                            intent.putExtra("date", tv_check_record_date.getText().toString());
                            intent.putExtra("weeks", tv_check_record_weeks.getText().toString());
                            intent.putExtra("week", tv_check_record_week.getText().toString());
                            intent.putExtra("type", type);
                            intent.putExtra("departmentId", departmentid);
                            intent.putExtra("floorid", floorid);
                            intent.putExtra("dormid", dormid);
                            intent.putExtra("weekId", weekId);
                            intent.putExtra("dateId", dateId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, CheckListDetailActivity.class);
                            intent.putExtra("department", tv_check_record_department.getText().toString());
                            intent.putExtra("floor", tv_check_record_floor.getText().toString());
                            intent.putExtra("dorm", tv_check_record_num.getText().toString());
                            intent.putExtra("date", tv_check_record_date.getText().toString());
                            intent.putExtra("weeks", tv_check_record_weeks.getText().toString());
                            intent.putExtra("week", tv_check_record_week.getText().toString());
                            intent.putExtra("type", type);
                            intent.putExtra("departmentId", departmentid);
                            intent.putExtra("floorid", floorid);
                            intent.putExtra("dormid", dormid);
                            intent.putExtra("weekId", weekId);
                            intent.putExtra("dateId", dateId);
                            startActivity(intent);
                        }
                    } else {
                        // BaseGson's message is read with getMsg, while the other two responses
                        // use getMessage.
                        ToastUtil.showMyShortToast(baseGson.getMsg());
                    }
                    dismissProgressDialog();
                } catch (Exception e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                    ToastUtil.showMyShortToast(R.string.network_anomaly);
                }
            }
        });
    }
}
