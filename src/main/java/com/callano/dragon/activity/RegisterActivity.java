/*
 * Runs the registration screen: it validates the nickname, phone, SMS code and both password
 * fields, requests an SMS code, posts the registration form through DOkHttp, and shows server
 * messages as toasts. The shared field totalCount links the code request, its one-second countdown
 * timer and the phone TextWatcher. While totalCount is above zero the watcher leaves the code
 * button alone, so the countdown controls the button's look and clickability. Views must be bound
 * in onCreate before initToolBar and initView touch them.
 */
package com.callano.dragon.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.dragon.R;
import com.callano.dragon.bean.BaseGson;
import com.callano.dragon.dokhttp.DOkHttp;
import com.callano.dragon.utils.JsonUtils;
import com.callano.dragon.utils.RegexUtils;
import com.callano.dragon.utils.TimerTaskUtils;
import com.callano.dragon.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.TimerTask;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    /**
     * Sent unchanged as the role form field on registration; initView sets it to "1".
     */
    private String role;
    /**
     * Seconds left in the SMS code countdown, taken from the server's time value and decremented
     * once per timer tick; zero or below means no countdown is running.
     */
    private int totalCount = 0;

    @Bind(R.id.right)
    TextView tvRight;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;

    @Bind(R.id.register_edt_username)
    EditText register_edt_username;

    @Bind(R.id.register_edt_phone)
    EditText edtPhone;

    @Bind(R.id.register_btn_security_code)
    TextView btnCode;
    @Bind(R.id.register_edt_code)
    EditText edtCode;
    @Bind(R.id.register_edt_confirm_pwd)
    EditText edtConfrimPwd;
    @Bind(R.id.register_edt_pwd)
    EditText edtPwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView and come before the init calls, which would otherwise
        // dereference null view fields.
        ButterKnife.bind(this);
        initToolBar();
        initView();
    }

    private void initToolBar() {
        tvTitle.setText(R.string.register);
        tvRight.setText(R.string.login);
    }

    private void initView() {
        edtPhone.addTextChangedListener(edtChangeListener);
        role = "1";
    }

    /**
     * All five input fields are read before the switch, even for the back and login views, which
     * only finish the activity.
     */
    @OnClick({R.id.back, R.id.right, R.id.register_btn_security_code, R.id.register_btn_submit})
    public void onClick(View view) {

        String username = register_edt_username.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        String confrimPwd = edtConfrimPwd.getText().toString().trim();

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                finish();
                break;
            case R.id.register_btn_security_code:
                if (RegexUtils.MobileIsRight(phone)) {
                    getCode(phone);
                } else {
                    ToastUtil.showMyLongToast(RegexUtils.checkMobile(phone));
                }
                break;
            // Checks run in this order and only the first failure is shown. For example, if both
            // passwords pass checkPassWord but differ, the equality test fails and the confirm
            // field is cleared. Only a form that passes every check is posted.
            case R.id.register_btn_submit:
                if (TextUtils.isEmpty(username)){
                    ToastUtil.showMyLongToast("请输入昵称");
                } else if (TextUtils.isEmpty(phone)){
                    ToastUtil.showMyLongToast("请输入手机号");
                }else if (!RegexUtils.MobileIsRight(phone)) {
                    ToastUtil.showMyLongToast(RegexUtils.checkMobile(phone));
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMyLongToast(R.string.input_security_code);
                } else if (TextUtils.isEmpty(pwd)){
                    showToast("请输入密码");
                }else if (!RegexUtils.checkPassWord(pwd)){
                    showToast("请输入6-18位数字或字母的密码");
                }else if (TextUtils.isEmpty(confrimPwd)){
                    showToast("请输入确认密码");
                }else if (!RegexUtils.checkPassWord(confrimPwd)){
                    showToast("请输入6-18位数字或字母的确认密码");
                }else if (!pwd.equals(confrimPwd)){
                    ToastUtil.showMyLongToast("两次密码输入不一致，请重新输入！");
                    edtConfrimPwd.setText("");
                }else {
                    postRegister(username,phone,code,pwd,role);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enables or greys out the code button as the phone number is edited, but only while
     * totalCount is zero or below, so typing during a countdown cannot re-enable the button early.
     */
    private TextWatcher edtChangeListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (totalCount <= 0) {
                String phone = edtPhone.getText().toString().trim();
                // Exactly 11 characters that also pass MobileIsRight make the button clickable
                // with the active style; 11 characters that fail leave the button as it was.
                if (phone.length() == 11) {
                    if (RegexUtils.MobileIsRight(phone)) {
                        btnCode.setClickable(true);
                        btnCode.setBackgroundResource(R.drawable.shape_commit_bg);
                        btnCode.setTextColor(getResources().getColor(R.color.text_color_white));
                        btnCode.setPadding(0, (int) getResources().getDimension(R.dimen.edt_padding), 0, (int) getResources().getDimension(R.dimen.edt_padding));
                    }
                } else {
                    // Any other length greys the button out and makes it unclickable.
                    btnCode.setClickable(false);
                    btnCode.setBackgroundResource(R.drawable.btn_bg_gray);
                    btnCode.setTextColor(getResources().getColor(R.color.text_color_gray));
                    btnCode.setPadding(0, (int) getResources().getDimension(R.dimen.edt_padding), 0, (int) getResources().getDimension(R.dimen.edt_padding));

                    // An empty field keeps the grey style but restores clickability, so a tap
                    // still reaches onClick, where MobileIsRight decides whether to request a code
                    // or show the checkMobile message.
                    if (TextUtils.isEmpty(phone)) {
                        btnCode.setClickable(true);
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Posts the form-encoded registration fields, tagging the request with this activity; the
     * progress dialog shown here is dismissed in both callbacks.
     */
    private void postRegister(String username,String mobile, String code, String password, final String role) {
        showProgressDialog();
        RequestBody formBody = new FormEncodingBuilder()
                .add("mobile", mobile)
                .add("password", password)
                .add("code", code)
                .add("username", username)
                .add("role", role)
                .build();

        Request request = new Request.Builder()
                .post(formBody)
                .tag(this)
                .url("http://api.example/api.php?s=Public/reg")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String responseStr) {
                try {
                    dismissProgressDialog();
                    Log.e("response", responseStr);
                    // The server message is shown whatever the outcome. The code field is cleared
                    // when the message reports a failed SMS verification, and only the code "200"
                    // closes the screen.
                    BaseGson model = JsonUtils.deserialize(responseStr, BaseGson.class);
                    ToastUtil.showMyLongToast(model.getMsg());

                    if (model.getMsg().contains("短信验证失败")) {
                        edtCode.setText("");
                    }

                    if (model.getCode().equals("200")) {
                        RegisterActivity.this.finish();
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Requests an SMS code for the number and, on a "200" reply, disables the button and starts a
     * one-second countdown.
     */
    private void getCode(String mobile) {
        showProgressDialog();
        RequestBody formBody = new FormEncodingBuilder()
                .add("mobile", mobile)
                .build();

        Request request = new Request.Builder()
                .post(formBody)
                .tag(this)
                .url("http://api.example/api.php?s=Public/sendMobileCode")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.showMyShortToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String responseStr) {
                try {
                    dismissProgressDialog();
                    Log.e("response", responseStr);
                    BaseGson model = JsonUtils.deserialize(responseStr, BaseGson.class);
                    ToastUtil.showMyLongToast(model.getMsg());

                    JSONObject jsonObject = new JSONObject(responseStr);
                    JSONObject response = jsonObject.optJSONObject("response");
                    // totalCount is assigned from response.time before the code is checked, so it
                    // changes even for a non-200 reply; a missing time field gives 0.
                    totalCount = response.optInt("time");

                    if (model.getCode().equals("200")) {
                        btnCode.setClickable(false);
                        btnCode.setTextColor(getApplicationContext().getResources().getColor(R.color.text_color_gray));
                        btnCode.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.shape_bg_no_radius_gray));

                        // Starts at once and ticks every 1000 ms, and each tick updates the button
                        // on the UI thread through runOnUiThread. With time 60 the button reads
                        // 60s, then 59s, and so on down to 1s. On the tick where totalCount is 0,
                        // the timer is cancelled and the active style and clickability are
                        // restored. The decrement then leaves totalCount at -1, which lets the
                        // TextWatcher act again.
                        TimerTaskUtils.getInstance().startTimer(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (totalCount > 0) {
                                            btnCode.setText("短信已发送(" + totalCount + "s)");
                                        } else {
                                            TimerTaskUtils.getInstance().cancelTimer();

                                            btnCode.setTextColor(getApplicationContext().getResources().getColor(R.color.text_color_white));
                                            btnCode.setText(getApplicationContext().getResources().getString(R.string.get_security_code));
                                            btnCode.setClickable(true);
                                            btnCode.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.shape_commit_bg));
                                        }
                                        totalCount = totalCount - 1;
                                    }
                                });
                            }
                        }, 0, 1000);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}
