/*
 * Shows a search form where the user picks a department, then either a major and class or a floor
 * and dorm, plus a start and end time, and opens CheckTableDetailActivity with those choices.
 * initView hides the rows this form does not use and calls getCondition, whose reply fills the
 * department, major and floor lists. Choosing a major or a floor then fetches its classes or
 * dorms. Each list of names runs parallel to a list of ids, and the index the popup returns
 * selects the id. The query button checks the chosen ids and both times before starting the
 * activity.
 */
package com.callano.dragon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.dragon.R;
import com.callano.dragon.activity.home.CheckTableDetailActivity;
import com.callano.dragon.bean.ClassesGson;
import com.callano.dragon.bean.DormGson;
import com.callano.dragon.bean.FindGson;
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

public class FindFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and nulled in onDestroyView, so these view fields
     * are valid only between those two calls.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;//标题
    @Bind(R.id.lin_check_record_floor)
    LinearLayout lin_check_record_floor;//楼层
    @Bind(R.id.lin_check_record_dorm)
    LinearLayout lin_check_record_dorm;//寝室号
    @Bind(R.id.lin_check_record_year)
    LinearLayout lin_check_record_year;
    @Bind(R.id.lin_check_record_date)
    LinearLayout lin_check_record_date;
    @Bind(R.id.lin_check_record_weeks)
    LinearLayout lin_check_record_weeks;
    @Bind(R.id.lin_check_record_week)
    LinearLayout lin_check_record_week;
    /**
     * The start and end time rows are forced visible in initView, while the year, date, weeks and
     * week rows are hidden.
     */
    @Bind(R.id.lin_check_record_start_time_outer)
    LinearLayout lin_check_record_start_time_outer;
    @Bind(R.id.lin_check_record_end_time_outer)
    LinearLayout lin_check_record_end_time_outer;
    @Bind(R.id.iv_check_record_year)
    ImageView iv_check_record_year;
    @Bind(R.id.tv_check_record_classes)
    TextView tv_check_record_classes;
    @Bind(R.id.tv_check_record_classes2)
    TextView tv_check_record_classes2;
    /**
     * The two classes outer rows and the floor and dorm rows are shown or hidden as a group when a
     * department is picked.
     */
    @Bind(R.id.lin_check_record_classes2_outer)
    LinearLayout lin_check_record_classes2_outer;
    @Bind(R.id.lin_check_record_classes_outer)
    LinearLayout lin_check_record_classes_outer;
    @Bind(R.id.tv_check_record_department)
    TextView tv_check_record_department;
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
    @Bind(R.id.tv_check_record_floor)
    TextView tv_check_record_floor;
    @Bind(R.id.tv_check_record_num)
    TextView tv_check_record_num;
    @Bind(R.id.back)
    ImageView back;//消除返回键

    private View parentView;
    private UserInfoXML mUserInfoXML;
    /**
     * Department names and their ids, kept index-aligned so position i in one list matches
     * position i in the other. The major, class, floor and dorm pairs below follow the same rule.
     */
    private List<String> list;
    private List<String> listid;
    private List<String> listMajor;
    private List<String> listMajorid;
    /**
     * Unlike the other lists, initView does not create the class lists. They stay null until the
     * first class reply, so every use of them checks for null first.
     */
    private List<String> listClass;
    private List<String> listClassid;

    private List<String> listFloor;
    private List<String> listFloorid;
    private List<String> listDorm;
    private List<String> listDormid;

    /**
     * Last parsed replies, kept in fields. Only their lists are copied into the name and id lists.
     */
    private FindGson findGson;

    /**
     * "0" marks an id that has not been chosen. The query check rejects "0", and picking a new
     * major or floor resets the dependent class or dorm id back to "0".
     */
    private String majorId = "0";
    private String classId = "0";
    private String floorid = "0";
    private String dormid = "0";

    /**
     * Null until a department is picked, which the query check catches with TextUtils.isEmpty.
     */
    private String departmentId;
    private ClassesGson classesGson;
    private DormGson dormGson;


    /**
     * Binding must come before initView, because initView reads the bound fields straight away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_check_record, null);
        ButterKnife.bind(this, parentView);
        initView();
        return parentView;
    }

    /**
     * Sets which rows are visible, titles the toolbar, and makes sure the lists exist before the
     * request runs.
     */
    private void initView() {

        back.setVisibility(View.GONE);
        lin_check_record_year.setVisibility(View.GONE);
        lin_check_record_date.setVisibility(View.GONE);
        lin_check_record_weeks.setVisibility(View.GONE);
        lin_check_record_week.setVisibility(View.GONE);
        lin_check_record_start_time_outer.setVisibility(View.VISIBLE);
        lin_check_record_end_time_outer.setVisibility(View.VISIBLE);

        iv_check_record_year.setVisibility(View.VISIBLE);
        toolbar_title.setText("发现");
        mUserInfoXML = UserInfoXML.getInstance(getActivity());

        // Each list is emptied if it already exists, for example when the view is created again,
        // and created otherwise. Until getCondition's reply arrives, a popup therefore sees an
        // empty list and shows a toast instead.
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
        // The request is asynchronous, so the lists are still empty when initView returns and are
        // filled only when the reply is handled.
        getCondition();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class has handled the view's destruction.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all eight clickable views and picks the action by view id. Each picker
     * case opens its popup only when its list has entries, and shows a toast otherwise.
     */
    @OnClick({R.id.lin_check_record_department, R.id.lin_check_record_classes2, R.id.lin_check_record_classes,
            R.id.lin_check_record_num, R.id.lin_check_record_floor,
            R.id.lin_check_record_start_time, R.id.lin_check_record_end_time, R.id.btn_check_into})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_check_record_department://部门
                if (list != null && list.size() > 0) {
                    new PopWindowUtil().initPopuptWindowList(getContext(), view, new PopWindowUtil.HandlerItemCallBack2() {
                        @Override
                        public void handle(String str, int id) {
                            tv_check_record_department.setText(str);
                            // The popup returns the index of the chosen name, and the id at the
                            // same index of listid becomes departmentId.
                            departmentId = listid.get(id);

                            // Department id "3" shows the floor and dorm rows and hides both
                            // classes rows; any other id does the reverse. For example, picking an
                            // entry whose id is "3" leaves only floor and dorm to fill, and the
                            // query then checks floorid and dormid.
                            if (departmentId.equals("3")) {
                                lin_check_record_floor.setVisibility(View.VISIBLE);
                                lin_check_record_dorm.setVisibility(View.VISIBLE);

                                lin_check_record_classes_outer.setVisibility(View.GONE);
                                lin_check_record_classes2_outer.setVisibility(View.GONE);

                            } else {

                                lin_check_record_floor.setVisibility(View.GONE);
                                lin_check_record_dorm.setVisibility(View.GONE);

                                lin_check_record_classes_outer.setVisibility(View.VISIBLE);
                                lin_check_record_classes2_outer.setVisibility(View.VISIBLE);
                            }

                        }
                    }, list);
                } else {
                    ToastUtil.showMyLongToast("数据未加载...");
                }

                break;
            case R.id.lin_check_record_classes://专业
                if (listMajor != null && listMajor.size() > 0) {
                    new PopWindowUtil().initPopuptWindowList(getContext(), view, new PopWindowUtil.HandlerItemCallBack2() {
                        @Override
                        public void handle(String str, int id) {
                            tv_check_record_classes.setText(str);
                            // Picking a major clears the class chosen for the earlier major and
                            // that major's class list, then loads the classes of the new one.
                            majorId = listMajorid.get(id);
                            classId = "0";
                            tv_check_record_classes2.setText("");
                            // listClass may still be null if no class reply has arrived yet;
                            // listClassid is created together with it, so one check covers both.
                            if (listClass != null) {
                                listClass.clear();
                                listClassid.clear();
                            }
                            getClassesByMajorId(listMajorid.get(id));
                        }
                    }, listMajor);
                } else {
                    ToastUtil.showMyLongToast("数据未加载...");
                }
                break;
            case R.id.lin_check_record_classes2://班级
                if (TextUtils.isEmpty(majorId)) {
                    ToastUtil.showMyLongToast("请先选择专业");
                    return;
                }
                // The class list is filled only after getClassesByMajorId's reply. Opening this
                // popup right after picking a major, before that reply, shows the toast.
                if (listClass != null && listClass.size() > 0) {
                    new PopWindowUtil().initPopuptWindowList(getContext(), view, new PopWindowUtil.HandlerItemCallBack2() {
                        @Override
                        public void handle(String str, int id) {
                            // The class id comes from the list at the popup's index and stays "0"
                            // until a class is picked for the current major.
                            classId = listClassid.get(id);
                            tv_check_record_classes2.setText(str);
                        }
                    }, listClass);
                } else {
                    ToastUtil.showMyLongToast("数据未加载...");
                }
                break;
            case R.id.lin_check_record_floor://楼层
                if (listFloor != null && listFloor.size() > 0) {
                    new PopWindowUtil().initPopuptWindowList(getContext(), view, new PopWindowUtil.HandlerItemCallBack2() {
                        @Override
                        public void handle(String str, int id) {
                            tv_check_record_floor.setText(str);
                            // As with the major, a new floor clears the chosen dorm and the dorm
                            // list of the earlier floor.
                            floorid = listFloorid.get(id);
                            dormid = "0";
                            tv_check_record_num.setText("");
                            // No null check is needed here because initView always creates the
                            // dorm lists.
                            listDorm.clear();
                            listDormid.clear();
                            getDormByFloorId(floorid);
                        }
                    }, listFloor);
                } else {
                    ToastUtil.showMyLongToast("数据未加载...");
                }
                break;
            case R.id.lin_check_record_num://寝室号
                if (TextUtils.isEmpty(floorid)) {
                    ToastUtil.showMyLongToast("请先选择楼层");
                    return;
                }
                // Like the class popup, the dorm popup has entries only once the dorm reply for
                // the chosen floor has arrived.
                if (listDorm != null && listDorm.size() > 0) {
                    new PopWindowUtil().initPopuptWindowList(getContext(), view, new PopWindowUtil.HandlerItemCallBack2() {
                        @Override
                        public void handle(String str, int id) {
                            tv_check_record_num.setText(str);
                            dormid = listDormid.get(id);
                        }
                    }, listDorm);
                } else {
                    ToastUtil.showMyLongToast("数据未加载...");
                }
                break;
            case R.id.lin_check_record_start_time:
                // The picker's string is shown as it is and later passed on as sta_time; the id
                // argument is not used for times.
                new PopWindowUtil().initPopuptWindowBirthDate(getContext(), view, new PopWindowUtil.HandlerItemCallBack2() {
                    @Override
                    public void handle(String str, int id) {
                        tv_check_record_start_time.setText(str);

                    }
                });
                break;
            case R.id.lin_check_record_end_time:
                new PopWindowUtil().initPopuptWindowBirthDate(getContext(), view, new PopWindowUtil.HandlerItemCallBack2() {
                    @Override
                    public void handle(String str, int id) {
                        tv_check_record_end_time.setText(str);
                    }
                });
                break;
            case R.id.btn_check_into://查询
                // Checks run in a fixed order: department, then the branch chosen by the
                // department id, then start and end time. The first failure shows its toast and
                // returns, so only one message appears per tap.
                if (TextUtils.isEmpty(departmentId)) {
                    ToastUtil.showMyLongToast("请选择部门");
                    return;
                }

                // Example: departmentId "3", floorid "5" and dormid "0" passes the floor check but
                // stops at the dorm check.
                if (departmentId.equals("3")) {
                    if (floorid.equals("0")) {
                        ToastUtil.showMyLongToast("请选择楼层");
                        return;
                    }
                    if (dormid.equals("0")) {
                        ToastUtil.showMyLongToast("请选择宿舍号");
                        return;
                    }
                } else {
                    if (majorId.equals("0")) {
                        ToastUtil.showMyLongToast("请选择专业");
                        return;
                    }
                    if (classId.equals("0")) {
                        ToastUtil.showMyLongToast("请选择班级");
                        return;
                    }
                }

                // The times are read back from the TextViews, so only text a picker has set counts
                // as chosen.
                if (TextUtils.isEmpty(tv_check_record_start_time.getText().toString())) {
                    ToastUtil.showMyLongToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_check_record_end_time.getText().toString())) {
                    ToastUtil.showMyLongToast("请选择结束时间");
                    return;
                }
                // Names and ids of both branches are sent whatever the department. Fields of the
                // branch not in use carry whatever was last set, which is "0" or empty text if
                // they were never chosen.
                Intent intent = new Intent(getContext(), CheckTableDetailActivity.class);
                intent.putExtra("department", tv_check_record_department.getText().toString());
                intent.putExtra("major", tv_check_record_classes.getText().toString());
                intent.putExtra("class", tv_check_record_classes2.getText().toString());
                intent.putExtra("floor", tv_check_record_floor.getText().toString());
                intent.putExtra("dorm", tv_check_record_num.getText().toString());

                intent.putExtra("departmentId", departmentId);
                intent.putExtra("majorId", majorId);
                intent.putExtra("classId", classId);
                intent.putExtra("floorid", floorid);
                intent.putExtra("dormid", dormid);

                intent.putExtra("sta_time", tv_check_record_start_time.getText().toString());
                intent.putExtra("end_time", tv_check_record_end_time.getText().toString());
                startActivity(intent);
                break;
        }
    }

    //获取部门、专业、楼层列表
    private void getCondition() {
        //利用RequestBody创建Request (创建请求对象)
        RequestBody body = new FormEncodingBuilder().build();
        // Posts an empty form, tagged with this fragment, to fetch the department, major and floor
        // lists in one reply.
        Request request = new Request.Builder()
                .post(body)
                .tag(this)
                .url("http://api.example/api.php?s=GetFound/get_found")
                .build();
        // On failure the progress dialog is dismissed and a network toast is shown, and the lists
        // keep whatever they held before.
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // All six lists are cleared before parsing, so a repeated reply does not add
                // duplicates. They stay empty when the code is not 200.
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
                dismissProgressDialog();
                Log.e("json", json);

                try {
                    // A reply with code 200 fills the lists; any other code shows the server's
                    // message. Any exception thrown while parsing or reading the reply is caught
                    // and printed, which can leave the lists empty or only partly filled.
                    findGson = JsonUtils.deserialize(json, FindGson.class);
                    if (findGson.getCode() == 200) {
                        // Three loops fill the index-aligned pairs: dment names and ids as
                        // departments, class_cate titles and ids as majors, and floor titles and
                        // ids as floors.
                        for (int i = 0; i < findGson.getResponse().getDment().size(); i++) {
                            list.add(findGson.getResponse().getDment().get(i).getDment());
                            listid.add(findGson.getResponse().getDment().get(i).getId());
                        }

                        for (int i = 0; i < findGson.getResponse().getClass_cate().size(); i++) {
                            listMajor.add(findGson.getResponse().getClass_cate().get(i).getTitle());
                            listMajorid.add(findGson.getResponse().getClass_cate().get(i).getId());
                        }

                        for (int i = 0; i < findGson.getResponse().getFloor().size(); i++) {
                            listFloor.add(findGson.getResponse().getFloor().get(i).getTitle());
                            listFloorid.add(findGson.getResponse().getFloor().get(i).getId());
                        }

                    } else {
                        ToastUtil.showMyShortToast(findGson.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //通过专业
    private void getClassesByMajorId(String class_id) {
        // Sends the chosen major id as the class_cate form field.
        RequestBody body = new FormEncodingBuilder()
                .add("class_cate", class_id)
                .build();
        Request request = new Request.Builder()
                .post(body)
                .tag(this)
                .url("http://api.example/api.php?s=GetAnswer/get_class")
                .build();
        // Failure handling matches getCondition. The class lists stay as they were, which is empty
        // after a major pick.
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Log.e("json", json);

                try {
                    // Class lists are refilled only on a 200 reply. They were cleared when the
                    // major was picked, so on failure no class of another major stays pickable.
                    classesGson = JsonUtils.deserialize(json, ClassesGson.class);
                    if (classesGson.getCode() == 200) {
                        // The class lists are created here on the first successful reply and
                        // emptied on later ones before refilling.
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
                        // Fills class titles and ids at matching indexes, so the class popup's
                        // index selects the right id.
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

    //通过楼层号
    private void getDormByFloorId(String floor) {
        // Sends the chosen floor id as the floor form field to get that floor's dorms.
        RequestBody body = new FormEncodingBuilder()
                .add("floor", floor)
                .build();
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

                // Unlike the class reply, the dorm lists are cleared on every reply before the
                // code is checked, so a non-200 reply leaves them empty.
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
                    // Code 200 fills dorm titles and ids at matching indexes; any other code shows
                    // the server's message. Any parse exception is caught and printed.
                    dormGson = JsonUtils.deserialize(json, DormGson.class);
                    if (dormGson.getCode() == 200) {
                        for (int i = 0; i < dormGson.getResponse().size(); i++) {
                            listDorm.add(dormGson.getResponse().get(i).getTitle());
                            listDormid.add(dormGson.getResponse().get(i).getId());
                        }

                    } else {
                        ToastUtil.showMyShortToast(dormGson.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
