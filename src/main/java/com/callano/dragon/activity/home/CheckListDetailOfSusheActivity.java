/*
 * Shows a form for recording an inspection finding, either for a dormitory (type 2) or for a major
 * and class, with the header rows filled from the launching Intent. It posts the entered name,
 * reason, handling, remarks and up to three uploaded photo paths to the server. onCreate binds the
 * views and calls initView, which reads the extras into fields and sets up the photo strip. Adding
 * a photo runs through showHeadDialog, the camera or gallery, a crop activity that writes to the
 * shared imageUri, and onActivityResult, which uploads the cropped file with uploadHead and
 * inserts the returned path into photoList. onClick validates the inputs, joins photoList into a
 * comma list and passes everything to commitAnswer, which closes the screen when the server
 * answers with code 200.
 */
package com.callano.dragon.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.callano.dragon.adapter.PhotoAdapter;
import com.callano.dragon.bean.AnswerGson;
import com.callano.dragon.bean.BaseGson;
import com.callano.dragon.bean.HeadGson;
import com.callano.dragon.dokhttp.DOkHttp;
import com.callano.dragon.gobal.UserInfoXML;
import com.callano.dragon.utils.JsonUtils;
import com.callano.dragon.utils.ToastUtil;
import com.callano.dragon.utils.Tools;
import com.callano.dragon.widget.AutoToolbar;
import com.callano.dragon.widget.HorizontalListView2;
import com.callano.dragon.widget.OverScrollView;
import com.callano.dragon.widget.dialog.SelectHeadDialog;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CheckListDetailOfSusheActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)TextView toolbar_title;
    @Bind(R.id.toolbar)AutoToolbar toolbar;
    @Bind(R.id.tv_ac_ckeck_list_detail_department)TextView tvAcCkeckListDetailDepartment;
    @Bind(R.id.tv_ac_ckeck_list_detail_major)TextView tvAcCkeckListDetailMajor;
    @Bind(R.id.tv_ac_ckeck_list_detail_major_)TextView tv_ac_ckeck_list_detail_major_;
    @Bind(R.id.tv_ac_ckeck_list_detail_class)TextView tvAcCkeckListDetailClass;
    @Bind(R.id.tv_ac_ckeck_list_detail_date)TextView tvAcCkeckListDetailDate;
    @Bind(R.id.tv_ac_ckeck_list_detail_date_)TextView tv_ac_ckeck_list_detail_date_;
    @Bind(R.id.tv_ac_ckeck_list_detail_week)TextView tvAcCkeckListDetailWeek;
    @Bind(R.id.tv_ac_ckeck_list_detail_year)TextView tvAcCkeckListDetailYear;
    @Bind(R.id.tv_ac_ckeck_list_detail_weeks)TextView tvAcCkeckListDetailWeeks;
    @Bind(R.id.tv_ac_ckeck_list_detail_class_)TextView tv_ac_ckeck_list_detail_class_;
    @Bind(R.id.tv_ac_ckeck_list_detail_year_)TextView tv_ac_ckeck_list_detail_year_;
    @Bind(R.id.tv_weiji_reason)TextView tv_weiji_reason;
    @Bind(R.id.et_name)EditText et_name;
    @Bind(R.id.et_weiji_reason)EditText et_weiji_reason;
    @Bind(R.id.et_handle)EditText et_handle;
    @Bind(R.id.et_remarks)EditText et_remarks;
    @Bind(R.id.lin_ac_ckeck_list_detail_major)LinearLayout lin_ac_ckeck_list_detail_major;
    @Bind(R.id.lin_ac_ckeck_list_detail_weeks)LinearLayout lin_ac_ckeck_list_detail_weeks;
    @Bind(R.id.overScrollview)
    OverScrollView overScrollview;
    @Bind(R.id.hl_distribute_card_photo)
    HorizontalListView2 hl_distribute_card_photo;
    private List<AnswerGson> questionList;
    private AnswerGson answerGson;
    /**
     * Screen mode taken from the "type" extra, with 0 when the extra is absent. Only 2 selects the
     * dormitory layout and reads the floor and dorm ids.
     */
    private int type;
    /**
     * Read from the "departmentId" extra and sent as the ment field. initView compares it with
     * "7", so it must be present in the Intent.
     */
    private String departmentId;
    private int p = 0;
    /**
     * Hold the literal text "null" until initView replaces them. That happens only outside type 2.
     */
    private String majorId = "null";
    private String classId = "null";
    /**
     * Both are overwritten from the "weekId" and "dateId" extras in initView, whatever the mode.
     */
    private String weekId = "";
    private String dateId = "";
    /**
     * Replaced from the Intent only in type 2. dormid is sent as the dormitory field, so in the
     * other mode the server receives the text "null".
     */
    private String floorid = "null";
    private String dormid = "null";
    /**
     * Rebuilt from et_remarks on each valid commit, with "无" substituted when the box is empty.
     */
    private String remarks = "";
    /**
     * Sent as the type field: "2" when departmentId is "7", otherwise "1".
     */
    private String type2;
    /**
     * Comma-separated uploaded paths built in onClick; it is empty when no photo was added.
     */
    private String imgs;
    private PhotoAdapter photoAdapter;
    /**
     * Backing list of PhotoAdapter: the uploaded server paths followed by one trailing empty
     * string that acts as the add slot, so the real photo count is size minus one.
     */
    private List<String> photoList;
    /**
     * Request code for the camera capture. Its result is passed on to cropping instead of being
     * uploaded directly.
     */
    public static final int REQUEST_CODE_CAMERA = 18;

    /**
     * Request codes that onActivityResult switches on: a gallery pick leads to a crop, and a
     * finished crop leads to an upload.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int RESULT_REQUEST_CODE = 2;
    private static final int CAMERA_REQUEST_CODE = 1;

    /**
     * Built once when the class loads, from the current time in milliseconds. Every instance in
     * the process therefore captures, crops and uploads through the same file path.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp"+ Calendar.getInstance().getTimeInMillis()+".jpg";
    //用于保存拍照图片的uri
    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_detal_of_sushe);
        // Must follow setContentView because the binder looks views up in the inflated layout, and
        // initView reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        type = getIntent().getIntExtra("type",0);
        departmentId = getIntent().getStringExtra("departmentId");
        // Department "7" relabels the reason heading and switches type2 to "2".
        if(departmentId.equals("7")){
            type2 = "2";
            tv_weiji_reason.setText("隐患情况");
        }else{
            type2 = "1";
        }
        // Dormitory mode reuses the label/value rows: the major row shows the floor, the year row
        // the dorm number, the class row the date and the date row the week count. The separate
        // weeks row is hidden with INVISIBLE, so it keeps its space.
        if(type == 2){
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
            lin_ac_ckeck_list_detail_weeks.setVisibility(View.INVISIBLE);
            tvAcCkeckListDetailWeek.setText(getIntent().getStringExtra("week"));
        }else{
            // In the other mode the major row is shown and each value view gets the extra that
            // matches its label.
            lin_ac_ckeck_list_detail_major.setVisibility(View.VISIBLE);
            tvAcCkeckListDetailMajor.setText(getIntent().getStringExtra("major"));
            tvAcCkeckListDetailClass.setText(getIntent().getStringExtra("class"));
            tvAcCkeckListDetailYear.setText(getIntent().getStringExtra("year"));
            tvAcCkeckListDetailDate.setText(getIntent().getStringExtra("date"));
            tvAcCkeckListDetailWeeks.setText(getIntent().getStringExtra("weeks"));
            tvAcCkeckListDetailWeek.setText(getIntent().getStringExtra("week"));
            majorId = getIntent().getStringExtra("majorId");
            classId = getIntent().getStringExtra("classId");
        }
        weekId = getIntent().getStringExtra("weekId");
        dateId = getIntent().getStringExtra("dateId");
        // The "department" extra is expected as two parts joined by "--". For "A--B" the title
        // shows "B" and the department row shows "A"; without "--" the [1] index throws.
        toolbar_title.setText(getIntent().getStringExtra("department").split("--")[1]);
        tvAcCkeckListDetailDepartment.setText(getIntent().getStringExtra("department").split("--")[0]);
        photoList = new ArrayList<>();
        // The adapter calls back into this activity when a photo is removed and when an item is
        // tapped.
        photoAdapter = new PhotoAdapter(context, photoList, new PhotoAdapter.HandlerCallBackRemovePhoto() {
            @Override
            public void removeListener() {
                if (photoList != null && photoList.size() < 2) {
                }
                // Redraws the strip from photoList after a removal.
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void addListener(int position) {
                // Only a tap on the last item, the empty add slot, opens the picker. At size 4
                // (three photos plus the slot) the limit toast shows; at size 3 (two photos)
                // showHeadDialog opens.
                if( position == photoList.size() - 1){
                    if( photoList.size() > 3){
                        ToastUtil.showMyLongToast("图片不能超过三张");
                    }else{
                        showHeadDialog();
                    }
                }
            }
        });
        hl_distribute_card_photo.setAdapter(photoAdapter);
        // The empty add slot goes last. Uploads insert at index 0, so it stays at the end.
        photoList.add("");
    }

    @OnClick({R.id.btn_check_commit,R.id.back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_check_commit:
                // Name, reason and handling must all be non-empty before anything is sent. The
                // first empty field shows its prompt toast and nothing is posted.
                if (TextUtils.isEmpty(et_name.getText().toString())){
                    ToastUtil.showMyLongToast("请输入姓名");
                }else if(TextUtils.isEmpty(et_weiji_reason.getText().toString())){
                    ToastUtil.showMyLongToast("填输入违纪事由");
                }else if(TextUtils.isEmpty(et_handle.getText().toString())){
                    ToastUtil.showMyLongToast("填输入处理情况");
                }else if(TextUtils.isEmpty(et_handle.getText().toString())){
                    ToastUtil.showMyLongToast("填输入处理情况");
                }else{
                    remarks = et_remarks.getText().toString();
                    if(TextUtils.isEmpty(remarks)){
                        remarks = "无";
                    }
                    imgs = "";
                    // Skips the last entry, the add slot. For ["a","b",""] the loop gives "a,b,"
                    // and the trim below leaves "a,b"; with only the slot, imgs stays empty and is
                    // not trimmed.
                    for(int i=0;i<photoList.size()-1;i++){
                        imgs = imgs + photoList.get(i)+",";
                    }
                    if(!TextUtils.isEmpty(imgs)){
                        imgs = imgs.substring(0,imgs.length()-1);
                    }
                    // dormid is the literal "null" unless the screen was opened in type 2.
                    commitAnswer(departmentId,dormid,et_name.getText().toString(),et_weiji_reason.getText().toString(),et_handle.getText().toString(),remarks,imgs,type2);
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, which leaves photoList unchanged.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // Gallery pick: the chosen image goes to the system crop action as a square
                // 600x600 JPEG written to imageUri, and the crop's result comes back under
                // RESULT_REQUEST_CODE.
                case IMAGE_REQUEST_CODE:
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
                case RESULT_REQUEST_CODE://剪切完成
                    if (imageUri != null) {
                        // The crop output is read back from imageUri both as a Bitmap and, through
                        // its file URI, as a File for upload. Any failure converting the URI is
                        // caught and printed, and then nothing is uploaded.
                        Bitmap bitmap = decodeUriAsBitmap(imageUri);
                        try {
                            Log.e("adsfa",imageUri.toString());
                            // File(URI) accepts only an absolute file: URI, which
                            // IMAGE_FILE_LOCATION provides.
                            File file = new File(new URI(imageUri.toString()));
                            if (file != null) {
                                uploadHead(file,bitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // The camera wrote to imageUri; cropImageUri crops that same file and returns
                // through RESULT_REQUEST_CODE.
                case REQUEST_CODE_CAMERA:
                    cropImageUri(imageUri, 600,
                            600);
                    break;
            }
        }
    }
    /**
     * Returns the decoded Bitmap, or null when the stream can't be opened or read or BitmapFactory
     * can't decode it. try-with-resources closes the stream in every case.
     */
    private Bitmap decodeUriAsBitmap(Uri uri){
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
     * Builds the same crop request as the gallery branch, but with uri as both input and output,
     * so the crop activity is asked to write its result over its input.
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
     * 提交问卷答案
     */
    private void commitAnswer(String ment, String dormitory,String username, String discipline, String handling, String remark, String img, String type) {
        // Shows the progress dialog first; both callbacks dismiss it, so it stays up until one of
        // them runs.
        showProgressDialog();
        // Form fields for the discipline endpoint: uid comes from the stored user info and the
        // rest from the parameters.
        RequestBody formBody = new FormEncodingBuilder()
                .add("ment", ment)
                .add("uid", UserInfoXML.getInstance(context).getUid())
                .add("dormitory", dormitory)
                .add("username", username)
                .add("discipline", discipline)
                .add("handling", handling)
                .add("remark", remark)
                .add("img", img)
                .add("type", type)
                .build();
        Log.e("swg",img);
        // Tagged with this activity so the request can be found or cancelled by that tag.
        Request request = new Request.Builder()
                .post(formBody)
                .tag(this)
                .url("http://api.example/api.php?s=GetQuestions/Discipline")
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
                try {
                    // A reply that fails to parse or has no code lands in the catch and shows the
                    // network-error toast. Only code "200" closes the screen; any other code just
                    // shows the server message.
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    ToastUtil.showMyShortToast(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showMyShortToast(R.string.network_anomaly);
                }
            }
        });
    }
    /**
     * Uploads one cropped image as multipart form data. On code "200" it inserts the returned path
     * at index 0 of photoList, which keeps the add slot last.
     */
    private void uploadHead(File file,Bitmap bitmap) {
        showProgressDialog();

        MultipartBuilder mb = new MultipartBuilder();
        mb.type(MultipartBuilder.FORM);
        // The token goes in its own part, and the image follows under the field name "download"
        // with a null media type.
        mb.addFormDataPart("token", mUserInfoXML.getToken());
        //增加图片
        mb.addFormDataPart("download", file.getName(), RequestBody.create(null, file));


        RequestBody formBody = mb.build();
        DOkHttp.getInstance().uploadPost2ServerProgress(context, "http://api.example/api.php?s=GetQuestions/updateUserAvatar", formBody, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }
            @Override
            public void onResponse(String response) {
                Log.e("修改头像", response);
                dismissProgressDialog();
                try {
                    // A parse error or missing code falls into the catch, shows the network-error
                    // toast and leaves photoList as it was.
                    HeadGson result = JsonUtils.deserialize(response, HeadGson.class);
                    ToastUtil.showMyLongToast(result.getMsg());
                    if (result.getCode().equals("200")) {
                        photoList.add(0,result.getResponse().getPath());
                        photoAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMyShortToast(R.string.network_anomaly);
                }
            }
        }, new DOkHttp.UIchangeListener() {

            @Override
            public void progressUpdate(long bytesWrite, long contentLength, boolean done) {

            }
        });
    }
    /**
     * 弹出选择拍照、相册的对话框
     */
    public void showHeadDialog() {
        // Offers camera or gallery. Each choice dismisses the dialog and starts an activity whose
        // result arrives in onActivityResult.
        SelectHeadDialog dialog = new SelectHeadDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("选择图片");
        dialog.setOnSelectHeadClickListener(new SelectHeadDialog.OnSelectHeadClick() {
            @Override
            public void onSelectHeadClick(int id) {
                switch (id) {
                    case R.id.slect_head_take_photo:
                        // Without an SD card the camera is not started, but the dialog still
                        // closes.
                        if (Tools.hasSdcard()) {
                            Intent intent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes its full image to imageUri, which the
                            // REQUEST_CODE_CAMERA branch then crops.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        }
                        dialog.dismiss();
                        break;
                    case R.id.slect_head_album:
                        // ACTION_PICK limited to image types; its result arrives under
                        // IMAGE_REQUEST_CODE and is then cropped.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);

                        intent.setType("image/*");
                        ((Activity) context).startActivityForResult(intent, IMAGE_REQUEST_CODE);
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }
}
