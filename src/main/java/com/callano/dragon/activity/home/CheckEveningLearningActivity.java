/*
 * Shows one check form for either a class or a dormitory, fills its header from the launching
 * Intent, collects four counts, two free-text notes and two three-way choices, and posts them as a
 * form to the server. onCreate sets the layout, binds the views, then runs initView, which picks
 * the mode from the "type" extra and copies ids and labels into fields and views. onClick then
 * handles every bound click: the option views set disci or check_tel, the row containers open the
 * keyboard, and the commit button validates the inputs before commitAnswer sends them. The ids set
 * by initView and the choices set by onClick are the shared state read at commit time.
 */
package com.callano.dragon.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.dragon.R;
import com.callano.dragon.activity.BaseActivity;
import com.callano.dragon.bean.BaseGson;
import com.callano.dragon.dokhttp.DOkHttp;
import com.callano.dragon.gobal.UserInfoXML;
import com.callano.dragon.utils.JsonUtils;
import com.callano.dragon.utils.KeyBoardUtils;
import com.callano.dragon.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 晚自习抽查
 */
public class CheckEveningLearningActivity extends BaseActivity {

    /**
     * Header views filled by initView. In dormitory mode the underscore-suffixed caption views are
     * retitled and their value views reused for floor, dorm number, date and weeks, so the field
     * names do not describe what those views show in that mode.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tv_ac_ckeck_list_detail_department)
    TextView tvAcCkeckListDetailDepartment;
    @Bind(R.id.tv_ac_ckeck_list_detail_major)
    TextView tvAcCkeckListDetailMajor;
    @Bind(R.id.tv_ac_ckeck_list_detail_major_)
    TextView tv_ac_ckeck_list_detail_major_;
    @Bind(R.id.tv_ac_ckeck_list_detail_class)
    TextView tvAcCkeckListDetailClass;
    @Bind(R.id.tv_ac_ckeck_list_detail_date)
    TextView tvAcCkeckListDetailDate;
    @Bind(R.id.tv_ac_ckeck_list_detail_date_)
    TextView tv_ac_ckeck_list_detail_date_;
    @Bind(R.id.tv_ac_ckeck_list_detail_week)
    TextView tvAcCkeckListDetailWeek;
    @Bind(R.id.tv_ac_ckeck_list_detail_year)
    TextView tvAcCkeckListDetailYear;
    @Bind(R.id.tv_ac_ckeck_list_detail_weeks)
    TextView tvAcCkeckListDetailWeeks;
    @Bind(R.id.tv_ac_ckeck_list_detail_class_)
    TextView tv_ac_ckeck_list_detail_class_;
    @Bind(R.id.tv_ac_ckeck_list_detail_year_)
    TextView tv_ac_ckeck_list_detail_year_;

    @Bind(R.id.lin_ac_ckeck_list_detail_major)
    LinearLayout lin_ac_ckeck_list_detail_major;//专业
    @Bind(R.id.lin_ac_ckeck_list_detail_weeks)
    LinearLayout lin_ac_ckeck_list_detail_weeks;//周数

    /**
     * These are read only when the commit button is pressed; the four count fields must be
     * non-empty, but no number check is made, so any text is sent exactly as typed.
     */
    @Bind(R.id.et_bodo_num)
    EditText etBodoNum;//应到人数
    @Bind(R.id.et_reali_num)
    EditText etRealiNum;//实到人数
    @Bind(R.id.et_ask_num)
    EditText etAskNum;//请假人数
    @Bind(R.id.et_truancy)
    EditText etTruancy;//旷课/迟到人数
    @Bind(R.id.et_remark)
    EditText etRemark;//备注
    @Bind(R.id.et_others)
    EditText etOthers;//其他

    /**
     * Each set of three behaves like a radio group: onClick selects the tapped view and deselects
     * the other two in its set.
     */
    @Bind(R.id.tv_ac_check_evening_learning_zhixu1)
    TextView tvAcCheckEveningLearningZhixu1;//秩序情况选项
    @Bind(R.id.tv_ac_check_evening_learning_zhixu2)
    TextView tvAcCheckEveningLearningZhixu2;//秩序情况选项
    @Bind(R.id.tv_ac_check_evening_learning_zhixu3)
    TextView tvAcCheckEveningLearningZhixu3;//秩序情况选项
    @Bind(R.id.tv_ac_check_evening_learning_phone1)
    TextView tvAcCheckEveningLearningPhone1;//玩手机情况选项
    @Bind(R.id.tv_ac_check_evening_learning_phone2)
    TextView tvAcCheckEveningLearningPhone2;//玩手机情况选项
    @Bind(R.id.tv_ac_check_evening_learning_phone3)
    TextView tvAcCheckEveningLearningPhone3;//玩手机情况选项

    /**
     * Hold the text read by the most recent commit attempt, even one that later failed validation;
     * they are not live copies of the inputs.
     */
    private String bodo_num;
    private String reali_num;
    private String ask_num;
    private String truancy;
    private String remark;//备注

    /**
     * Set from the "type" extra, with 0 when the extra is absent; only 2 selects dormitory mode,
     * and any other value gives class mode.
     */
    private int type;//记录班级还是宿舍
    private String departmentId;//系id
    /**
     * The "0" defaults are what gets sent for ids the current mode never sets: class mode leaves
     * floorid and dormid at "0", and dormitory mode leaves majorId and classId at "0".
     */
    private String majorId = "0";//专业id
    private String classId = "0";//班级id
    private String weekId = "0";
    private String dateId = "0";
    private String floorid = "0";//楼层id
    private String dormid = "0";//宿舍id
    /**
     * Both choices start at "0", which the commit check treats as unselected, and onClick only
     * ever sets them to "1", "2" or "3"; nothing resets them, so a choice persists across failed
     * commits.
     */
    private String disci = "0";//秩序情况（默认0，未选择）
    private String check_tel = "0";//玩手机情况（默认0，未选择）
    private String others;//其他

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_evening_learning);
        // Binding must come before initView, because initView writes into the bound view fields,
        // which are null until bind runs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        departmentId = getIntent().getStringExtra("departmentId");
        if (type == 2) {//宿舍页面跳转过来的
            // Dormitory mode takes the floor and dorm ids from the Intent; majorId and classId
            // keep their "0" defaults.
            floorid = getIntent().getStringExtra("floorid");
            dormid = getIntent().getStringExtra("dormid");
            tvAcCkeckListDetailDepartment.setText(getIntent().getStringExtra("department"));
            // The captions are replaced so the rows read as floor, dorm number, date and weeks;
            // for example, the major value view then shows the "floor" extra and the year value
            // view shows the "dorm" extra.
            tv_ac_ckeck_list_detail_major_.setText("楼层:");
            tvAcCkeckListDetailMajor.setText(getIntent().getStringExtra("floor"));
            tv_ac_ckeck_list_detail_year_.setText("宿舍号:");
            tvAcCkeckListDetailYear.setText(getIntent().getStringExtra("dorm"));
            tv_ac_ckeck_list_detail_class_.setText("日期:");
            tvAcCkeckListDetailClass.setText(getIntent().getStringExtra("date"));
            tv_ac_ckeck_list_detail_date_.setText("周数:");
            tvAcCkeckListDetailDate.setText(getIntent().getStringExtra("weeks"));
            // INVISIBLE hides the weeks row but keeps its space in the layout, so the rows around
            // it do not move.
            lin_ac_ckeck_list_detail_weeks.setVisibility(View.INVISIBLE);
            tvAcCkeckListDetailWeek.setText(getIntent().getStringExtra("week"));
        } else {//班级页面跳转过来的
            // Class mode makes the major row visible and fills each value view from the extra of
            // the matching name; the captions keep their layout text.
            lin_ac_ckeck_list_detail_major.setVisibility(View.VISIBLE);
            tvAcCkeckListDetailDepartment.setText(getIntent().getStringExtra("department"));
            tvAcCkeckListDetailMajor.setText(getIntent().getStringExtra("major"));
            tvAcCkeckListDetailClass.setText(getIntent().getStringExtra("class"));
            tvAcCkeckListDetailYear.setText(getIntent().getStringExtra("year"));
            tvAcCkeckListDetailDate.setText(getIntent().getStringExtra("date"));
            tvAcCkeckListDetailWeeks.setText(getIntent().getStringExtra("weeks"));
            tvAcCkeckListDetailWeek.setText(getIntent().getStringExtra("week"));
            majorId = getIntent().getStringExtra("majorId");
            classId = getIntent().getStringExtra("classId");
        }
        // weekId and dateId are read in both modes and replace their "0" defaults whichever branch
        // ran.
        weekId = getIntent().getStringExtra("weekId");
        dateId = getIntent().getStringExtra("dateId");
        // The toolbar title shows the same "department" extra that the department value view
        // shows.
        toolbar_title.setText(getIntent().getStringExtra("department"));
    }

    @OnClick({R.id.lin_bodo_num, R.id.lin_reali_num, R.id.lin_ask_num, R.id.lin_truancy,
            R.id.tv_ac_check_evening_learning_zhixu1, R.id.tv_ac_check_evening_learning_zhixu2, R.id.tv_ac_check_evening_learning_zhixu3,
            R.id.tv_ac_check_evening_learning_phone1, R.id.tv_ac_check_evening_learning_phone2, R.id.tv_ac_check_evening_learning_phone3,
            R.id.back, R.id.btn_commit})
    public void onClick(View view) {
        // Every listener attached by the binder lands here and the case is chosen by view id; any
        // id not listed falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.back://返回
                onBackPressed();
                break;
            case R.id.lin_bodo_num:
                // A tap anywhere on a count row opens the keyboard for that row's EditText, using
                // the context inherited from BaseActivity.
                KeyBoardUtils.openKeybord(etBodoNum, context);
                break;
            case R.id.lin_reali_num:
                KeyBoardUtils.openKeybord(etRealiNum, context);
                break;
            case R.id.lin_ask_num:
                KeyBoardUtils.openKeybord(etAskNum, context);
                break;
            case R.id.lin_truancy:
                KeyBoardUtils.openKeybord(etTruancy, context);
                break;
            // Example: tapping the second order option sets disci to "2" and leaves only that view
            // selected; a later tap on the third option replaces it with "3".
            case R.id.tv_ac_check_evening_learning_zhixu1:
                disci = "1";
                tvAcCheckEveningLearningZhixu1.setSelected(true);
                tvAcCheckEveningLearningZhixu2.setSelected(false);
                tvAcCheckEveningLearningZhixu3.setSelected(false);
                break;
            case R.id.tv_ac_check_evening_learning_zhixu2:
                disci = "2";
                tvAcCheckEveningLearningZhixu1.setSelected(false);
                tvAcCheckEveningLearningZhixu2.setSelected(true);
                tvAcCheckEveningLearningZhixu3.setSelected(false);
                break;
            case R.id.tv_ac_check_evening_learning_zhixu3:
                disci = "3";
                tvAcCheckEveningLearningZhixu1.setSelected(false);
                tvAcCheckEveningLearningZhixu2.setSelected(false);
                tvAcCheckEveningLearningZhixu3.setSelected(true);
                break;
            // Same radio-style handling for the phone-use options, stored in check_tel.
            case R.id.tv_ac_check_evening_learning_phone1:
                check_tel = "1";
                tvAcCheckEveningLearningPhone1.setSelected(true);
                tvAcCheckEveningLearningPhone2.setSelected(false);
                tvAcCheckEveningLearningPhone3.setSelected(false);
                break;
            case R.id.tv_ac_check_evening_learning_phone2:
                check_tel = "2";
                tvAcCheckEveningLearningPhone1.setSelected(false);
                tvAcCheckEveningLearningPhone2.setSelected(true);
                tvAcCheckEveningLearningPhone3.setSelected(false);
                break;
            case R.id.tv_ac_check_evening_learning_phone3:
                check_tel = "3";
                tvAcCheckEveningLearningPhone1.setSelected(false);
                tvAcCheckEveningLearningPhone2.setSelected(false);
                tvAcCheckEveningLearningPhone3.setSelected(true);
                break;
            case R.id.btn_commit://提交
                // Validation runs in a fixed order and stops at the first problem with a single
                // toast: the four counts, then the order choice, then the phone choice. Example:
                // with all counts filled but no order option tapped, disci is still "0", a toast
                // asks for it, and nothing is sent.
                bodo_num = etBodoNum.getText().toString();
                if (TextUtils.isEmpty(bodo_num)) {
                    ToastUtil.showMyLongToast("请输入应到人数");
                    return;
                }
                reali_num = etRealiNum.getText().toString();
                if (TextUtils.isEmpty(reali_num)) {
                    ToastUtil.showMyLongToast("请输入实到人数");
                    return;
                }
                ask_num = etAskNum.getText().toString();
                if (TextUtils.isEmpty(ask_num)) {
                    ToastUtil.showMyLongToast("请输入请假人数");
                    return;
                }
                truancy = etTruancy.getText().toString();
                if (TextUtils.isEmpty(truancy)) {
                    ToastUtil.showMyLongToast("请输入旷课/迟到人数");
                    return;
                }
                // Remark and others are optional; an empty entry is sent as the placeholder "无"
                // rather than as an empty value.
                remark = etRemark.getText().toString();
                if (TextUtils.isEmpty(remark)) {
                    remark = "无";
                }
                if (disci.equals("0")) {
                    ToastUtil.showMyLongToast("请选择秩序情况");
                    return;
                }
                if (check_tel.equals("0")) {
                    ToastUtil.showMyLongToast("请选择玩手机情况");
                    return;
                }
                others = etOthers.getText().toString();
                if (TextUtils.isEmpty(others)) {
                    others = "无";
                }
                // Arguments bind by position to commitAnswer's parameters, so this order decides
                // which form key each value is sent under: weekId goes out as wee_num, weeks and
                // dates, and dateId goes out as year.
                commitAnswer(departmentId, majorId, classId, weekId, weekId, weekId, dateId, bodo_num, reali_num,
                        ask_num, truancy, remark, disci, check_tel, others);
                break;
            default:
                break;
        }
    }

    /**
     * 提交晚自习抽查结果
     *
     * @param ment     系id
     * @param majors   专业id
     * @param classes  班级id
     * @param bodo_num 应到人数
     * @param reali_num 实到人数
     * @param ask_num 请假人数
     * @param truancy 旷课/迟到人数
     * @param remark 备注
     * @param disci 秩序情况
     * @param check_tel 玩手机情况
     * @param others 其他
     */
    private void commitAnswer(String ment, String majors, String classes, String wee_num, String weeks,
                              String dates, String year, String bodo_num, String reali_num, String ask_num,
                              String truancy, String remark, String disci, String check_tel, String others) {
        // The keys below are the form field names the server reads. The uid comes from stored user
        // info at the moment of sending; floor and dormitory are read from the fields.
        RequestBody formBody = new FormEncodingBuilder()
                .add("ment", ment)
                .add("uid", UserInfoXML.getInstance(context).getUid())
                .add("majors", majors)
                .add("class", classes)
                .add("floor", floorid)
                .add("dormitory", dormid)
                .add("year", year)
                .add("wee_num", wee_num)
                .add("weeks", weeks)
                .add("dates", dates)
                .add("bodo_num", bodo_num)
                .add("reali_num", reali_num)
                .add("ask_num", ask_num)
                .add("truancy", truancy)
                .add("remark", remark)
                .add("disci", disci)
                .add("check_tel", check_tel)
                .add("others", others)
                .build();

        // The form built above is sent as a POST, and tag(this) marks the call with this activity
        // so OkHttp can later find or cancel requests by that tag.
        Request request = new Request.Builder()
                .post(formBody)
                .tag(this)
                .url("http://api.school.example/api.php?s=GetQuestions/NightLessons")
                .build();
        // getData4Server reports the result through one of the two callbacks below; each dismisses
        // the progress dialog first and then shows a toast.
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(final String json) {
                dismissProgressDialog();
                // The raw response is logged under the tag "json" before parsing, so the server's
                // exact reply is visible even when parsing fails.
                Log.e("json", json);
                try {
                    // The screen closes only when the server code is "200". Any other code shows
                    // the server message and keeps the form open. If parsing throws, the screen
                    // stays open with the network toast.
                    BaseGson gson = JsonUtils.deserialize(json, BaseGson.class);
                    ToastUtil.showMyShortToast(gson.getMsg());
                    if (gson.getCode().equals("200")) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMyShortToast(R.string.network_anomaly);
                }
            }
        });
    }
}
