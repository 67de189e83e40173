/*
 * Shows a checklist form for one department and posts the user's answers. initView reads header
 * values and ids from the launching intent, then getQuestionList loads a tree of groups, subgroups
 * and questions into mList and splits each question's comma lists into options for the adapter.
 * Tapping commit walks the same tree to build a JSON answer string and posts it with the ids; a
 * 200 reply closes the screen. Picked or captured images are cropped to imageUri and uploaded, and
 * the returned path goes onto the question matching CheckList2Adapter.timuId. mList is the state
 * that fetch, commit and upload all share.
 */
package com.callano.dragon.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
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
import com.callano.dragon.adapter.BaseLoadingAdapter;
import com.callano.dragon.adapter.CheckList2Adapter;
import com.callano.dragon.adapter.CheckListAdapter;
import com.callano.dragon.bean.AnswerGson;
import com.callano.dragon.bean.BaseGson;
import com.callano.dragon.bean.CheckListGson;
import com.callano.dragon.bean.HeadGson;
import com.callano.dragon.bean.SecondBean;
import com.callano.dragon.bean.TimuBean;
import com.callano.dragon.dokhttp.DOkHttp;
import com.callano.dragon.gobal.UserInfoXML;
import com.callano.dragon.utils.JsonUtils;
import com.callano.dragon.utils.TimeUtil;
import com.callano.dragon.utils.ToastUtil;
import com.callano.dragon.widget.AutoToolbar;
import com.callano.dragon.widget.FullyLinearLayoutManager;
import com.callano.dragon.widget.OverScrollView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CheckListDetailActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private int mSuspensionHeight;
    /**
     * Wraps mList itself, so changes to the tree show after setDatas or notifyDataSetChanged.
     */
    private CheckListAdapter mAdapter;

    /**
     * Page counter read only by the fetch callback: 0 means a fresh load, so mList is cleared
     * before the reply is added. loadMore increments it, but the fetch request does not include
     * it.
     */
    private int p = 0;
    /**
     * Three levels: each ResponseBean holds SecondBeans, and each SecondBean holds TimuBean
     * questions. Fetch, commit and upload each walk all three levels in the same order.
     */
    private List<CheckListGson.ResponseBean> mList;

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar)
    AutoToolbar toolbar;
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
    LinearLayout lin_ac_ckeck_list_detail_major;
    @Bind(R.id.lin_ac_ckeck_list_detail_weeks)
    LinearLayout lin_ac_ckeck_list_detail_weeks;
    @Bind(R.id.overScrollview)
    OverScrollView overScrollview;

    /**
     * 2 switches the header to floor and dorm values and ids; any other value, including the
     * default 0, uses major, class and year.
     */
    private int type;
    private String departmentId;

    /**
     * These stay as the four-letter text "null" unless initView replaces them: type 2 replaces
     * only floorid and dormid, other types only majorId and classId, and commit sends whichever
     * pair was left.
     */
    private String majorId = "null";
    private String classId = "null";
    private String weekId = "";
    private String dateId = "";
    /**
     * Replaced from the intent and sent to the server only when departmentId is "2" or "6".
     */
    private String cate_id = "0";
    private String floorid = "null";
    private String dormid = "null";

    /**
     * Scratch fields for the fetch loop: each question gets a fresh list, and answerGson is
     * reassigned for each option.
     */
    private List<AnswerGson> questionList;
    private AnswerGson answerGson;
    private int mCurrentPosition = 0;


    private String jsonArr = "";
    /**
     * Reset on every commit tap and set when any question reports no choice.
     */
    private boolean hasTimuNoAnswer;


    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Picker results are cropped and the crop reports back on RESULT_REQUEST_CODE;
     * REQUEST_CODE_CAMERA results are cropped in place.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int RESULT_REQUEST_CODE = 2;
    public static final int REQUEST_CODE_CAMERA = 0x12;
    /**
     * Both crop paths write here and RESULT_REQUEST_CODE reads it back, so each crop overwrites
     * the previous image file.
     */
    private Uri imageUri = Uri.parse(CheckList2Adapter.IMAGE_FILE_LOCATION);

    private boolean hasNoCamera;


    /**
     * ButterKnife.bind must follow setContentView, since the views come from that layout, and
     * precede initView, which writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_detal);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Defaults to 0 when the extra is missing, which selects the non-floor layout.
        type = getIntent().getIntExtra("type", 0);
        departmentId = getIntent().getStringExtra("departmentId");

        // The departmentId extra must be present. The same "2" or "6" test later decides whether
        // cate_id is added to both requests.
        if (departmentId.equals("2") || departmentId.equals("6")) {
            cate_id = getIntent().getStringExtra("cate_id");
        }

        // Type 2 reuses the generic rows under new labels: the major row shows the floor, the year
        // row the dorm, the class row the date and the date row the week count.
        if (type == 2) {
            floorid = getIntent().getStringExtra("floorid");
            dormid = getIntent().getStringExtra("dormid");
            tv_ac_ckeck_list_detail_major_.setText("楼层:");
            tvAcCkeckListDetailMajor.setText(getIntent().getStringExtra("floor"));
            tv_ac_ckeck_list_detail_year_.setText("宿舍号:");
            tvAcCkeckListDetailYear.setText(getIntent().getStringExtra("dorm"));
            tv_ac_ckeck_list_detail_class_.setText("日期:");
            tvAcCkeckListDetailClass.setText(getIntent().getStringExtra("date"));
            tv_ac_ckeck_list_detail_date_.setText("周数:");
            tvAcCkeckListDetailDate.setText(getIntent().getStringExtra("weeks"));
            // INVISIBLE hides the weeks row but keeps its space in the layout.
            lin_ac_ckeck_list_detail_weeks.setVisibility(View.INVISIBLE);
            tvAcCkeckListDetailWeek.setText(getIntent().getStringExtra("week"));
        } else {
            lin_ac_ckeck_list_detail_major.setVisibility(View.VISIBLE);
            tvAcCkeckListDetailMajor.setText(getIntent().getStringExtra("major"));
            tvAcCkeckListDetailClass.setText(getIntent().getStringExtra("class"));
            tvAcCkeckListDetailYear.setText(getIntent().getStringExtra("year"));
            tvAcCkeckListDetailDate.setText(getIntent().getStringExtra("date"));
            tvAcCkeckListDetailWeeks.setText(getIntent().getStringExtra("weeks"));
            tvAcCkeckListDetailWeek.setText(getIntent().getStringExtra("week"));

            // Only non-floor types set these two ids.
            majorId = getIntent().getStringExtra("majorId");
            classId = getIntent().getStringExtra("classId");
        }

        // Read for every type and sent unchanged with the commit.
        weekId = getIntent().getStringExtra("weekId");
        dateId = getIntent().getStringExtra("dateId");


        // The department extra must contain "--". For "A--B", B becomes the toolbar title and A
        // the department text.
        toolbar_title.setText(getIntent().getStringExtra("department").split("--")[1]);
        tvAcCkeckListDetailDepartment.setText(getIntent().getStringExtra("department").split("--")[0]);


        // The list is created before the adapter so the adapter and every callback share this one
        // object.
        mList = new ArrayList<>();
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(fullyLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new CheckListAdapter(mList, context);
        mAdapter.setIsMultiType(true);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more starts disabled; the fetch callback may also disable it again when fewer than
        // 10 groups arrive.
        mAdapter.setIsLoadMore(false);

        // Only advances p; no request is started here.
        mAdapter.setMoreListerner(new BaseLoadingAdapter.OnLoadMoreListerner() {
            @Override
            public void loadMore() {
                p++;
            }
        });
        // departmentId goes in as the request's "type" value, not the type field read above.
        getQuestionList(departmentId);
    }


    @OnClick({R.id.back, R.id.btn_check_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.btn_check_commit:

                // Both the flag and the string start fresh, so a blocked earlier tap leaves
                // nothing behind.
                hasTimuNoAnswer = false;
                // The payload is built by hand as text. Values are quoted with JSONObject.quote,
                // so a quote or backslash inside an id, answer or URL stays part of its value.
                jsonArr = "{\"response\":[";
                // One JSON object is appended per question across the whole tree, in list order.
                for (int i = 0; i < mList.size(); i++) {
                    CheckListGson.ResponseBean check = mList.get(i);
                    for (int j = 0; j < check.getSecond().size(); j++) {
                        SecondBean secondBean = check.getSecond().get(j);
                        for (int k = 0; k < secondBean.getTimu().size(); k++) {
                            jsonArr = jsonArr + "{";
                            TimuBean timuBean = secondBean.getTimu().get(k);
                            jsonArr = jsonArr + "\"titile_id\":" + JSONObject.quote(timuBean.getId()) + ",";

                            // Each option marked chosen adds its own answer and score keys; with
                            // none chosen the object omits both.
                            for (int m = 0; m < timuBean.getQuestionList().size(); m++) {
                                if (timuBean.getQuestionList().get(m).isChoose()) {
                                    jsonArr = jsonArr + "\"answer\":" + JSONObject.quote(timuBean.getQuestionList().get(m).getExtra()) + ",";
                                    jsonArr = jsonArr + "\"score\":" + JSONObject.quote(timuBean.getQuestionList().get(m).getScore()) + ",";
                                }
                            }

                            // A null or empty image URL is sent as an empty string rather than
                            // left out.
                            if (TextUtils.isEmpty(timuBean.getImgUrl())) {
                                jsonArr = jsonArr + "\"img\":" + "\"\"" + ",";
                            } else {
                                jsonArr = jsonArr + "\"img\":" + JSONObject.quote(timuBean.getImgUrl()) + ",";
                            }

                            jsonArr = jsonArr + "\"cate_id\":" + JSONObject.quote(timuBean.getCate_id()) + ",";

                            // answer_time comes from TimeUtil.timeStamp() for each question as its
                            // object is built.
                            jsonArr = jsonArr + "\"answer_time\":" + "\"" + TimeUtil.timeStamp() + "\"";
                            jsonArr = jsonArr + "},";

                            // This checks the question's own isHasChoose flag, not the options'
                            // isChoose flags used above. The payload is fully built before the
                            // check.
                            if (!timuBean.isHasChoose()) {
                                hasTimuNoAnswer = true;
                            }

                        }
                    }
                }

                // Removes the trailing comma after the last object. With no questions at all there
                // is none, and the result is {"response":[]}.
                if (jsonArr.endsWith(",")) {
                    jsonArr = jsonArr.substring(0, jsonArr.length() - 1);
                }
                jsonArr = jsonArr + "]}";


                // One unanswered question anywhere blocks the whole commit: a long toast is shown
                // and nothing is sent.
                if (hasTimuNoAnswer) {
                    ToastUtil.showMyLongToast("您有题目未选择，请先选择完毕！");
                } else {
                    Log.e("swg", jsonArr);
                    // For type 2 majorId and classId go as "null"; for other types floorid and
                    // dormid do.
                    commitAnswer(departmentId, majorId, classId, weekId, dateId, floorid, dormid, jsonArr);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Any result other than RESULT_CANCELED is handled, not just RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_CANCELED) {

            switch (requestCode) {
                // A picked image goes to the system crop action with a square 600x600 JPEG written
                // to imageUri; the result comes back to RESULT_REQUEST_CODE.
                case IMAGE_REQUEST_CODE:

                    // With no data returned from the picker, nothing is cropped.
                    if (data != null) {
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        intent.setDataAndType(data.getData(), "image/*");
                        intent.putExtra("crop", "true");
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        intent.putExtra("outputX", 600);
                        intent.putExtra("outputY", 600);
                        intent.putExtra("scale", true);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        intent.putExtra("return-data", false);
                        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        intent.putExtra("noFaceDetection", true); // no face detection
                        startActivityForResult(intent, RESULT_REQUEST_CODE);
                    }
                    break;
                // Reads back the crop output that was written to imageUri.
                case RESULT_REQUEST_CODE:
                    if (imageUri != null) {
                        // If decoding fails the file is still uploaded, and the matching question
                        // later gets a null bitmap.
                        Bitmap bitmap = decodeUriAsBitmap(imageUri);
                        try {
                            Log.e("adsfa", imageUri.toString());
                            // imageUri must be a file URI: new URI and File(URI) throw for other
                            // forms, and the catch below logs it and skips the upload.
                            File file = new File(new URI(imageUri.toString()));
                            if (file != null) {
                                uploadHead(file, bitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_CODE_CAMERA:
                    // The captured image is cropped over itself, since input and output use the
                    // same uri.
                    cropImageUri(imageUri, 600, 600);
                    break;
            }

        }
    }

    /**
     * Returns null when the Uri cannot be opened. decodeStream also returns null for undecodable
     * data. The stream is closed once decoded.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * The crop writes its output over the input uri and reports back as RESULT_REQUEST_CODE.
     * context must be an Activity for the cast below to work.
     */
    private void cropImageUri(Uri uri, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        ((Activity) context).startActivityForResult(intent, RESULT_REQUEST_CODE);
    }


    /**
     * The parameter carries the department id as the form's "type". The cate_id branch tests the
     * field departmentId, not this parameter.
     */
    private void getQuestionList(final String type) {


        // Every callback path below dismisses this dialog: failure, a parsed reply of any code,
        // and a thrown exception.
        showProgressDialog();


        RequestBody requestBody;
        if (departmentId.equals("2") || departmentId.equals("6")) {
            requestBody = new FormEncodingBuilder()
                    .add("cate_id", cate_id)
                    .add("uid", UserInfoXML.getInstance(context).getUid())
                    .add("type", type)
                    .build();
        } else {
            requestBody = new FormEncodingBuilder()
                    .add("type", type)
                    .add("uid", UserInfoXML.getInstance(context).getUid())
                    .build();
        }

        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("http://checklist.example/api.php?s=GetAnswer/get_answer")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // On a fresh load (p is 0) the old tree is cleared before the reply is added, so
                // the list is replaced rather than extended.
                if (p == 0) { // 如果是刷新，要先清空list集合
                    if (mList != null) {
                        mList.clear();
                    }
                }
                Log.e("json", json);

                try {
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    // The code is compared as the string "200"; any other value shows the server's
                    // message instead.
                    if (baseGson.getCode().equals("200")) {

                        CheckListGson checkListGson = JsonUtils.deserialize(json, CheckListGson.class);
                        // Fewer than 10 groups means no further page. The "no more" toast shows
                        // only when p is above 0.
                        if (checkListGson.getResponse().size() < 10) { // 没有更多数据了
                            mAdapter.setIsLoadMore(false); // 设置是否有加载更多功能
                            if (p != 0) {
                                ToastUtil.showMyShortToast("没有更多了");
                            }
                        }
                        // The loop below walks all of mList, not just the new groups, so questions
                        // already in the list also get fresh option lists.
                        mList.addAll(checkListGson.getResponse());

                        for (int i = 0; i < mList.size(); i++) {
                            CheckListGson.ResponseBean check = mList.get(i);
                            for (int j = 0; j < check.getSecond().size(); j++) {
                                SecondBean secondBean = check.getSecond().get(j);
                                for (int k = 0; k < secondBean.getTimu().size(); k++) {
                                    TimuBean timuBean = secondBean.getTimu().get(k);
                                    // The camera flag uses departments "2" and "3", a different
                                    // set from the "2" or "6" test used for cate_id.
                                    if (departmentId.equals("2") || departmentId.equals("3")) {
                                        timuBean.setHasCamera(true);
                                    }

                                    questionList = new ArrayList<>();
                                    // extra and score are parallel comma lists. For example
                                    // "A,B,C" with "5,3,0" gives three options. If score has fewer
                                    // entries, the index overflows and the exception drops the
                                    // whole result with the network toast.
                                    String[] temp = timuBean.getExtra().split(",");
                                    // extra sets the option count, so any surplus score entries
                                    // are ignored.
                                    String[] temp2 = timuBean.getScore().split(",");
                                    for (int m = 0; m < temp.length; m++) {
                                        answerGson = new AnswerGson();
                                        answerGson.setExtra(temp[m]);
                                        answerGson.setScore(temp2[m]);
                                        questionList.add(answerGson);
                                    }
                                    timuBean.setQuestionList(questionList);
                                }
                            }
                        }

                        // The same list object is handed back, so the adapter shows it after the
                        // rebuild.
                        mAdapter.setDatas(mList);
                    } else {
                        ToastUtil.showMyShortToast(baseGson.getMsg());

                        // On a non-200 reply the adapter still gets mList, which is empty after a
                        // fresh load.
                        mAdapter.setDatas(mList);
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


    /**
     * ment, majors, class, wee_num, dates, floor and dormitory go as separate form fields. jsonArr
     * carries the per-question answers, and cate_id is added only for departments "2" and "6".
     */
    private void commitAnswer(String ment, String majors, String classs, String wee_num, String dates, String floor, String dormitory, String jsonArr) {

        showProgressDialog();

        RequestBody requestBody;
        if (departmentId.equals("2") || departmentId.equals("6")) {
            requestBody = new FormEncodingBuilder()
                    .add("ment", ment)
                    .add("uid", UserInfoXML.getInstance(context).getUid())
                    .add("majors", majors)
                    .add("class", classs)
                    .add("wee_num", wee_num)
                    .add("dates", dates)
                    .add("floor", floor)
                    .add("dormitory", dormitory)
                    .add("cate_id", cate_id)
                    .add("jsonArr", jsonArr)
                    .build();
        } else {
            requestBody = new FormEncodingBuilder()
                    .add("ment", ment)
                    .add("uid", UserInfoXML.getInstance(context).getUid())
                    .add("majors", majors)
                    .add("class", classs)
                    .add("wee_num", wee_num)
                    .add("dates", dates)
                    .add("floor", floor)
                    .add("dormitory", dormitory)
                    .add("jsonArr", jsonArr)
                    .build();
        }
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("http://checklist.example/api.php?s=GetQuestions/getQuestions")
                .build();


        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // The dialog closes before parsing, so it is gone even when parsing throws.
                dismissProgressDialog();

                try {
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    // The server's message shows for any code; only "200" closes the screen, so
                    // other codes leave the answers in place for another tap.
                    ToastUtil.showMyShortToast(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMyShortToast(R.string.network_anomaly);
                }
            }
        });
    }


    /**
     * Sends a multipart form with the saved token and the cropped file under the part name
     * "download", with no content type set on the file.
     */
    private void uploadHead(File file, final Bitmap bitmap) {
        showProgressDialog();

        MultipartBuilder mb = new MultipartBuilder();
        mb.type(MultipartBuilder.FORM);
        mb.addFormDataPart("token", mUserInfoXML.getToken()); // token
        mb.addFormDataPart("download", file.getName(), RequestBody.create(null, file)); // 头像
        RequestBody requestBody = mb.build();

        DOkHttp.getInstance().uploadPost2ServerProgress(context, "http://checklist.example/api.php?s=GetQuestions/updateUserAvatar", requestBody, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                Log.e("修改头像", response);

                dismissProgressDialog();

                // A malformed response is caught below and shows the network toast.
                try {
                    HeadGson headGson = JsonUtils.deserialize(response, HeadGson.class);
                    ToastUtil.showMyLongToast(headGson.getMsg());

                    // Only a "200" reply changes the tree; other codes just show the message
                    // above.
                    if (headGson.getCode().equals("200")) {

                        for (int i = 0; i < mList.size(); i++) {
                            CheckListGson.ResponseBean check = mList.get(i);
                            for (int j = 0; j < check.getSecond().size(); j++) {
                                SecondBean secondBean = check.getSecond().get(j);
                                for (int k = 0; k < secondBean.getTimu().size(); k++) {
                                    TimuBean timuBean = secondBean.getTimu().get(k);
                                    // The question to update is the one whose id equals
                                    // CheckList2Adapter.timuId when the reply arrives.
                                    if (CheckList2Adapter.timuId.equals(timuBean.getId())) {
                                        timuBean.setBitmap(bitmap);
                                        timuBean.setImgUrl(headGson.getResponse().getPath());
                                        // break leaves only the innermost loop, so later subgroups
                                        // are still scanned and a repeated id there is updated
                                        // too.
                                        break;
                                    }
                                }
                            }
                        }
                        // Redraws the whole list so the new bitmap and path show on their
                        // question.
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMyShortToast(R.string.network_anomaly);
                }
            }
        }, new DOkHttp.UIchangeListener() {
            // Upload progress callbacks are received and ignored.
            @Override
            public void progressUpdate(long bytesWrite, long contentLength, boolean done) {
            }
        });

    }

}
