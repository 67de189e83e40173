/*
 * Shows a fullscreen welcome layout, then opens ActivityDetailActivity and closes itself. A
 * boolean stored under "first_open" picks the path. When it reads false, it is set to true and the
 * switch waits on a 3500 ms timer behind a progress dialog. When it reads true, the switch is
 * immediate. A helper for requesting storage permissions is also provided.
 */
package com.callano.dragon.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.dragon.R;
import com.callano.dragon.activity.home.ActivityDetailActivity;
import com.callano.dragon.permission.AfterPermissionGranted;
import com.callano.dragon.permission.PermissionUtils;
import com.callano.dragon.utils.SpUtils;
import com.callano.dragon.utils.TimerTaskUtils;

import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    public static final int REQUEST_STORAGE_PERMISSION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean isFirstOpen = SpUtils.getBoolean(this, "first_open");

        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        Log.e("swg", isFirstOpen + "");
        if (!isFirstOpen) {
            // Writing true here means every later launch takes the else branch and skips the
            // delay.
            SpUtils.putBoolean(this, "first_open", true);

            showProgressDialog();
            TimerTaskUtils.getInstance().startTimer(new TimerTask() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    enterHomeActivity();
                }
            }, 3500, -1);
        } else {
            enterHomeActivity();
        }
    }

    /**
     * finish removes the splash from the back stack, so pressing back on the next screen does not
     * return here.
     */
    private void enterHomeActivity() {
        Intent intent = new Intent(getApplicationContext(), ActivityDetailActivity.class);
        startActivity(intent);

        finish();
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @AfterPermissionGranted(REQUEST_STORAGE_PERMISSION)
    private void onPermissionGranted() {

    }

    /**
     * Requests read and write external storage only when hasPermissions reports them not held. It
     * passes a rationale string and REQUEST_STORAGE_PERMISSION, the same code used in the
     * annotation on onPermissionGranted.
     */
    public void needStoragePermissions() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionUtils.hasPermissions(this, perms)) {
            PermissionUtils.requestPermissions(this, getString(R.string.rationale_write), REQUEST_STORAGE_PERMISSION, perms);
        }
    }
}
