/*
 * Lets the user choose the conditions for a check record, then asks the server whether a question
 * list exists and opens the matching result screen. initView takes the department type from the
 * "title" extra and calls getCondition. Its response fills the department and major lists, the
 * week and year labels, and the week and date ids. In onClick, each picker writes a label and the
 * id at the same index of a parallel id list, and choosing a major calls getClassesByMajorId to
 * reload the classes. The submit button checks the ids in order and calls getQuestionList, which
 * posts them and, on code "200", starts CheckEveningLearningActivity or CheckListDetailActivity
 * with the labels and ids as extras.
 */
package com.callano.dragon.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.dragon.R;
import com.callano.dragon.activity.BaseActivity;
import com.callano.dragon.bean.BaseGson;
import com.callano.dragon.bean.ClassesGson;
import com.callano.dragon.bean.LifeGson;
import com.callano.dragon.bean.ZilvGson;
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

/**
 * 检查记录选择条件页面
 */
public class CheckRecordActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tv_check_record_department)
    TextView tv_check_record_department;
    @Bind(R.id.tv_check_record_classes)
    TextView tv_check_record_classes;
    @Bind(R.id.tv_check_record_classes2)
    TextView tv_check_record_classes2;
    @Bind(R.id.tv_check_record_date)
    TextView tv_check_record_date;
    @Bind(R.id.tv_check_record_weeks)
    TextView tv_check_record_weeks;
    @Bind(R.id.tv_check_record_week)
    TextView tv_check_record_week;
    @Bind(R.id.tv_check_record_year)
    TextView tv_check_record_year;
    @Bind(R.id.tv_check_record_start_time)
    TextView tv_check_record_start_time;
    @Bind(R.id.tv_check_record_end_time)
    TextView tv_check_record_end_time;
    @Bind(R.id.tv_check_record_time_length)
    TextView tv_check_record_time_length;
    @Bind(R.id.tv_check_record_time_length3)
    TextView tv_check_record_time_length3;
    @Bind(R.id.lin_check_record)
    LinearLayout lin_check_record;
    @Bind(R.id.lin_check_record_time_length)
    LinearLayout lin_check_record_time_length;
    @Bind(R.id.lin_check_record_time_length3)
    LinearLayout lin_check_record_time_length3;
    /**
     * Department name passed in the intent extra "title"; it is shown in the toolbar and decides
     * type.
     */
    private String title;//title
    private int type;//部门类型   生活部-1   自律部-3
    /**
     * Department labels shown in the picker, index-aligned with listid, so a picked position gives
     * the id.
     */
    private List<String> list;
    private List<String> listid;//生活部  自律部id

    private List<String> listMajor;//专业
    private List<String> listMajorid;//专业编号
    private List<String> listClass;//班级
    private List<String> listClassid;//班级编号

    /**
     * Period labels used when department "2" is chosen, index-aligned with listTimeid.
     */
    private List<String> listTime;
    /**
     * Morning and afternoon labels used when department "6" is chosen, index-aligned with
     * listTimeid2.
     */
    private List<String> listTime2;
    private List<String> listTimeid;
    private List<String> listTimeid2;
    /**
     * The id fields below stay null or empty until a choice or a server response sets them; the
     * submit button tests them with TextUtils.isEmpty.
     */
    private String departmentId;//部门id
    private String majorId;//  专业id
    private String classId;//班级id
    private String timeId;//时段id
    private String timeId2;//时段上下午id
    private String weekId;//周id
    private String dateId;//日期id

    /**
     * Last parsed response for each request; only the branch matching type is filled.
     */
    private LifeGson lifeGson;
    private ZilvGson zilvGson;
    private ClassesGson classesGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound views could not be
        // found; initView then uses toolbar_title.
        setContentView(R.layout.activity_check_record);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        title = getIntent().getStringExtra("title");
        toolbar_title.setText(title);
        // Only these two titles set a type. Any other title leaves type at 0 and the default
        // background, and the response handler in getCondition then parses neither format.
        if (title.equals("生活部")) {
            type = 1;
            lin_check_record.setBackgroundResource(R.drawable.check_record_life_bg);
        } else if (title.equals("自律部")) {
            type = 3;
            lin_check_record.setBackgroundResource(R.drawable.check_record_zilv_bg);
        }
//        初始化list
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
        if (listMajor != null) {
            listMajor.clear();
        } else {
            listMajor = new ArrayList<>();
        }
        if (listMajorid != null) {
            listMajorid.clear();
        } else {
            listMajorid = new ArrayList<>();
        }
        if (listClass != null) {
            listClass.clear();
        } else {
            listClass = new ArrayList<>();
        }
        if (listClassid != null) {
            listClassid.clear();
        } else {
            listClassid = new ArrayList<>();
        }
        // The periods of department "2" pair labels and ids by index, for example "周附加分" with
        // "4". They are filled here, so the picker works however department "2" was chosen.
        listTime = new ArrayList<>();
        listTime.add("午间");
        listTime.add("晚间");
        listTime.add("晚上");
        listTime.add("周附加分");
        listTimeid = new ArrayList<>();
        listTimeid.add("1");
        listTimeid.add("2");
        listTimeid.add("3");
        listTimeid.add("4");
        listTime2 = new ArrayList<>();
        listTime2.add("上午");
        listTime2.add("下午");
        listTimeid2 = new ArrayList<>();
        listTimeid2.add("1");
        listTimeid2.add("2");


        // The request is asynchronous; the pickers have data only after its response has been
        // handled.
        getCondition(type);
    }

    @OnClick({R.id.lin_check_record_department, R.id.lin_check_record_classes,
            R.id.lin_check_record_classes2, R.id.lin_check_record_time_length2,
            R.id.lin_check_record_time_length3, R.id.lin_check_record_start_time,
            R.id.lin_check_record_end_time, R.id.btn_check_into, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_check_record_department:
                // The department list is empty until getCondition's response arrives or when no
                // department matched the filter.
                if (list == null || list.size() <= 0) {
                    ToastUtil.showMyLongToast("数据未加载...");
                } else {
                    // The popup passes back the chosen label and its position; the position
                    // indexes the parallel id list.
                    new PopWindowUtil().initPopuptWindowList(getApplicationContext(),
                            view, new PopWindowUtil.HandlerItemCallBack2() {
                                @Override
                                public void handle(String data, int position) {
                                    tv_check_record_department.setText(data);
                                    departmentId = listid.get(position);
                                    // Department "2" shows the row for the four-item period picker
                                    // and hides the morning/afternoon row, "6" does the reverse,
                                    // and any other id hides both. An id chosen earlier for a
                                    // hidden row is kept, but it is sent only while the department
                                    // matches.
                                    if (departmentId.equals("2")) {
                                        lin_check_record_time_length.setVisibility(View.VISIBLE);
                                        lin_check_record_time_length3.setVisibility(View.GONE);
                                    } else if (departmentId.equals("6")) {
                                        lin_check_record_time_length.setVisibility(View.GONE);
                                        lin_check_record_time_length3.setVisibility(View.VISIBLE);
                                    } else {
                                        lin_check_record_time_length.setVisibility(View.GONE);
                                        lin_check_record_time_length3.setVisibility(View.GONE);
                                    }
                                }
                            }, list);
                }
                break;
            case R.id.lin_check_record_classes:
                if (listMajor == null || listMajor.size() <= 0) {
                    ToastUtil.showMyLongToast("数据未加载...");
                } else {
                    new PopWindowUtil().initPopuptWindowList(getApplicationContext(),
                            view, new PopWindowUtil.HandlerItemCallBack2() {
                                @Override
                                public void handle(String data, int position) {
                                    tv_check_record_classes.setText(data);
                                    // A new major clears the class id and label, so a class picked
                                    // under the old major cannot be submitted. getClassesByMajorId
                                    // then reloads the class lists for that major.
                                    majorId = listMajorid.get(position);
                                    classId = "";
                                    tv_check_record_classes2.setText("");
                                    getClassesByMajorId(listMajorid.get(position));
                                }
                            }, listMajor);
                }
                break;
            case R.id.lin_check_record_classes2:
                // Classes depend on the major, so the class picker stays closed until a major id
                // exists.
                if (TextUtils.isEmpty(majorId)) {
                    ToastUtil.showMyLongToast("请先选择专业");
                } else {
                    if (listClass == null || listClass.size() <= 0) {
                        ToastUtil.showMyLongToast("数据未加载...");
                    } else {
                        new PopWindowUtil().initPopuptWindowList(getApplicationContext(),
                                view, new PopWindowUtil.HandlerItemCallBack2() {
                                    @Override
                                    public void handle(String data, int position) {
                                        // Example: picking position 1 stores listClassid.get(1) as
                                        // classId and shows listClass.get(1).
                                        classId = listClassid.get(position);
                                        tv_check_record_classes2.setText(data);
                                    }
                                }, listClass);
                    }
                }
                break;
            case R.id.lin_check_record_time_length2:
                if (listTime == null || listTime.size() <= 0) {
                    ToastUtil.showMyLongToast("数据未加载...");
                } else {
                    new PopWindowUtil().initPopuptWindowList(getApplicationContext(),
                            view, new PopWindowUtil.HandlerItemCallBack2() {
                                @Override
                                public void handle(String data, int position) {
                                    tv_check_record_time_length.setText(data);
                                    // Example: picking the third item "晚上" gives position 2 and
                                    // timeId "3".
                                    timeId = listTimeid.get(position);

                                }
                            }, listTime);
                }
                break;
            case R.id.lin_check_record_time_length3:
                if (listTime2 == null || listTime2.size() <= 0) {
                    ToastUtil.showMyLongToast("数据未加载...");
                } else {
                    new PopWindowUtil().initPopuptWindowList(getApplicationContext(),
                            view, new PopWindowUtil.HandlerItemCallBack2() {
                                @Override
                                public void handle(String data, int position) {
                                    tv_check_record_time_length3.setText(data);
                                    // Example: picking "下午" gives position 1 and timeId2 "2".
                                    timeId2 = listTimeid2.get(position);
                                }
                            }, listTime2);
                }
                break;
            case R.id.lin_check_record_start_time:
                // The date popup only updates the label; no field stores the date, and
                // getQuestionList does not send it.
                new PopWindowUtil().initPopuptWindowBirthDate(getApplicationContext(),
                        view, new PopWindowUtil.HandlerItemCallBack2() {
                            @Override
                            public void handle(String data, int position) {
                                tv_check_record_start_time.setText(data);
                            }
                        });
                break;
            case R.id.lin_check_record_end_time:
                new PopWindowUtil().initPopuptWindowBirthDate(getApplicationContext(),
                        view, new PopWindowUtil.HandlerItemCallBack2() {
                            @Override
                            public void handle(String data, int position) {
                                tv_check_record_end_time.setText(data);
                            }
                        });
                break;
            case R.id.btn_check_into:
                // Checks run in order: department, major, class, then a period only for
                // departments "2" and "6". Only the first missing choice is reported.
                if (TextUtils.isEmpty(departmentId)) {
                    ToastUtil.showMyLongToast("请选择部门");
                } else if (TextUtils.isEmpty(majorId)) {
                    ToastUtil.showMyLongToast("请选择专业");
                } else if (TextUtils.isEmpty(classId)) {
                    ToastUtil.showMyLongToast("请选择班级");
                } else {
                    if (departmentId.equals("2")) {
                        if (TextUtils.isEmpty(timeId)) {
                            ToastUtil.showMyLongToast("请选择时段");
                        } else {
                            getQuestionList(departmentId);
                        }
                    } else if (departmentId.equals("6")) {
                        // Example: department "6" with no morning/afternoon choice shows the
                        // period toast and sends nothing.
                        if (TextUtils.isEmpty(timeId2)) {
                            ToastUtil.showMyLongToast("请选择时段");
                        } else {
                            getQuestionList(departmentId);
                        }
                    } else {
                        getQuestionList(departmentId);
                    }
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * 获取部门选择
     *
     * @param i 部门类型  1、生活 3、自律
     */
    private void getCondition(int i) {
        // The department type goes out as a form field in string form, for example 1 becomes "1".
        RequestBody requestBody = new FormEncodingBuilder()
                .add("type", i + "")
                .build();
        Request request = new Request.Builder().post(requestBody).tag(this)
                .url("http://school-api.example/api.php?s=GetAnswer/get_where").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // The lists are cleared before parsing, so a repeated response replaces the
                // entries instead of appending duplicates.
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
                if (listMajor != null) {
                    listMajor.clear();
                } else {
                    listMajor = new ArrayList<>();
                }
                if (listMajorid != null) {
                    listMajorid.clear();
                } else {
                    listMajorid = new ArrayList<>();
                }
                dismissProgressDialog();
                Log.e("json", json);
                try {
                    // Branches on the field type, which initView also passed in as i, so the two
                    // values agree.
                    if (type == 1) {
                        lifeGson = JsonUtils.deserialize(json, LifeGson.class);
                        // Only code 200 fills the screen; any other code shows the server's
                        // message.
                        if (lifeGson.getCode() == 200) {
                            tv_check_record_date.setText(lifeGson.getResponse().getWeeks().getDates());
                            // Example: a weeks_num of 5 is shown as "第5周".
                            tv_check_record_weeks.setText("第" + lifeGson.getResponse().getWeeks().getWeeks_num() + "周");
                            tv_check_record_week.setText(lifeGson.getResponse().getWeeks().getWeek());
                            tv_check_record_year.setText(lifeGson.getResponse().getYear().getYear());
                            weekId = lifeGson.getResponse().getWeeks().getId();
                            dateId = lifeGson.getResponse().getYear().getId();
                            // Only departments whose name contains "生活部" are kept. Label and id
                            // are appended together, so their indexes stay aligned.
                            for (int i = 0; i < lifeGson.getResponse().getDment().size(); i++) {
                                if (lifeGson.getResponse().getDment().get(i).getDment().contains("生活部")) {
                                    list.add(lifeGson.getResponse().getDment().get(i).getDment());
                                    listid.add(lifeGson.getResponse().getDment().get(i).getId());
                                }
                            }
                            // When exactly one department matches, it is preselected so the user
                            // can skip the picker. With several matches, the user must pick one.
                            if (list.size() == 1) {
                                tv_check_record_department.setText(list.get(0));
                                departmentId = listid.get(0);
                                // The single preselected department "2" shows its period row at
                                // once; the period list itself is filled in initView.
                                if (listid.get(0).equals("2")) {
                                    lin_check_record_time_length.setVisibility(View.VISIBLE);
                                }
                            }
                            // Majors from class_cate fill the parallel major label and id lists.
                            for (int i = 0; i < lifeGson.getResponse().getClass_cate().size(); i++) {
                                listMajor.add(lifeGson.getResponse().getClass_cate().get(i).getTitle());
                                listMajorid.add(lifeGson.getResponse().getClass_cate().get(i).getId());
                            }
                        } else {
                            ToastUtil.showMyShortToast(lifeGson.getMessage());
                        }
                    } else if (type == 3) {
                        zilvGson = JsonUtils.deserialize(json, ZilvGson.class);
                        // Same steps as the type 1 branch, filtering on "自律部". A single
                        // preselected department does not change the period rows here.
                        if (zilvGson.getCode() == 200) {
                            tv_check_record_date.setText(zilvGson.getResponse().getWeeks().getDates());
                            tv_check_record_weeks.setText("第" + zilvGson.getResponse().getWeeks().getWeeks_num() + "周");
                            tv_check_record_week.setText(zilvGson.getResponse().getWeeks().getWeek());
                            tv_check_record_year.setText(zilvGson.getResponse().getYear().getYear());
                            weekId = zilvGson.getResponse().getWeeks().getId();
                            dateId = zilvGson.getResponse().getYear().getId();
                            for (int i = 0; i < zilvGson.getResponse().getDment().size(); i++) {
                                if (zilvGson.getResponse().getDment().get(i).getDment().contains("自律部")) {
                                    list.add(zilvGson.getResponse().getDment().get(i).getDment());
                                    listid.add(zilvGson.getResponse().getDment().get(i).getId());
                                }
                            }
                            if (list.size() == 1) {
                                tv_check_record_department.setText(list.get(0));
                                departmentId = listid.get(0);
                            }
                            for (int i = 0; i < zilvGson.getResponse().getClass_cate().size(); i++) {
                                listMajor.add(zilvGson.getResponse().getClass_cate().get(i).getTitle());
                                listMajorid.add(zilvGson.getResponse().getClass_cate().get(i).getId());
                            }
                        } else {
                            ToastUtil.showMyShortToast(zilvGson.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // A parse failure or missing nested object is only printed. Lists filled
                    // before the failure keep their entries.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取班级
     *
     * @param class_cate 专业id
     */
    private void getClassesByMajorId(String class_cate) {
        // The chosen major id is sent as the form field class_cate.
        RequestBody requestBody = new FormEncodingBuilder()
                .add("class_cate", class_cate)
                .build();
        Request request = new Request.Builder().post(requestBody).tag(this)
                .url("http://school-api.example/api.php?s=GetAnswer/get_class").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                // Old classes are cleared only when the response arrives. Until then the class
                // picker still lists the previous major's classes.
                if (listClass != null) {
                    listClass.clear();
                } else {
                    listClass = new ArrayList<>();
                }
                if (listClassid != null) {
                    listClassid.clear();
                } else {
                    listClassid = new ArrayList<>();
                }
                Log.e("json", json);
                try {
                    classesGson = JsonUtils.deserialize(json, ClassesGson.class);
                    // Code 200 fills the class labels and ids in the same order, so picker
                    // positions map to ids.
                    if (classesGson.getCode() == 200) {
                        for (int i = 0; i < classesGson.getResponse().size(); i++) {
                            listClass.add(classesGson.getResponse().get(i).getTitle());
                            listClassid.add(classesGson.getResponse().get(i).getId());
                        }
                    } else {
                        ToastUtil.showMyShortToast(classesGson.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取题目列表
     *
     * @param departId 部门id
     */
    private void getQuestionList(final String departId) {
        // The progress dialog is shown here and dismissed on failure, after handling a response,
        // or when parsing throws.
        showProgressDialog();
        RequestBody requestBody;
        // The field departmentId and the parameter departId hold the same value, because onClick
        // passes departmentId. The field decides the body and the parameter fills "type".
        if (departmentId.equals("2")) {
            // Department "2" sends timeId as cate_id, for example type "2" with cate_id "1" for
            // "午间".
            requestBody = new FormEncodingBuilder()
                    .add("uid", UserInfoXML.getInstance(context).getUid())
                    .add("type", departId)
                    .add("cate_id", timeId)
                    .add("class", classId)
                    .add("majors", majorId)
                    .build();
        } else if (departmentId.equals("6")) {
            requestBody = new FormEncodingBuilder()
                    .add("uid", UserInfoXML.getInstance(context).getUid())
                    .add("type", departId)
                    .add("cate_id", timeId2)
                    .add("class", classId)
                    .add("majors", majorId)
                    .build();
        } else {
            // Other departments send no cate_id.
            requestBody = new FormEncodingBuilder()
                    .add("uid", UserInfoXML.getInstance(context).getUid())
                    .add("type", departId)
                    .add("class", classId)
                    .add("majors", majorId)
                    .build();
        }
        Request request = new Request.Builder().post(requestBody).tag(this)
                .url("http://school-api.example/api.php?s=GetAnswer/get_answer").build();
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
                    // This response's code is compared as the string "200", unlike the numeric
                    // checks in the other requests.
                    if (baseGson.getCode().equals("200")) {
                        Intent intent;
                        // The next screen is chosen by the department label: a name containing
                        // "晚自习检查" opens CheckEveningLearningActivity, and any other name opens
                        // CheckListDetailActivity.
                        if (tv_check_record_department.getText().toString().contains("晚自习检查")) {
                            intent = new Intent(context, CheckEveningLearningActivity.class);
                        } else {
                            intent = new Intent(context, CheckListDetailActivity.class);
                        }
                        intent.putExtra("department", tv_check_record_department.getText().toString());
                        intent.putExtra("major", tv_check_record_classes.getText().toString());
                        intent.putExtra("class", tv_check_record_classes2.getText().toString());
                        intent.putExtra("year", tv_check_record_year.getText().toString());
                        intent.putExtra("date", tv_check_record_date.getText().toString());
                        intent.putExtra("weeks", tv_check_record_weeks.getText().toString());
                        intent.putExtra("week", tv_check_record_week.getText().toString());
                        // type goes out as an int extra (1 or 3, or 0 for another title), while
                        // the ids below are strings.
                        intent.putExtra("type", type);
                        // cate_id is added only for departments "2" and "6", which matches what
                        // the request body sent.
                        if (departmentId.equals("2")) {
                            intent.putExtra("cate_id", timeId);
                        } else if (departmentId.equals("6")) {
                            intent.putExtra("cate_id", timeId2);
                        }
                        intent.putExtra("departmentId", departmentId);
                        intent.putExtra("majorId", majorId);
                        intent.putExtra("classId", classId);
                        intent.putExtra("weekId", weekId);
                        intent.putExtra("dateId", dateId);
                        startActivity(intent);
                    } else {
                        ToastUtil.showMyShortToast(baseGson.getMsg());
                    }
                    // Reached after either starting the next screen or showing the server message,
                    // so the dialog closes in both cases.
                    dismissProgressDialog();
                } catch (Exception e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }
            }
        });
    }
}
