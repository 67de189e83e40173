/*
 * Base for the app's activities: onCreate stores the activity as context and fetches the
 * UserInfoXML instance for subclasses, a single lazily built progress dialog is shown and hidden
 * on demand, and teardown and permission results are routed to the network loader and
 * PermissionUtils.
 */
package com.callano.dragon.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.callano.dragon.gobal.UserInfoXML;
import com.levylin.lib.net.INetworkView;
import com.callano.dragon.permission.PermissionUtils;

public class BaseActivity extends FragmentActivity {

    /**
     * Set to this in onCreate; usable from anonymous inner classes, where this means the inner
     * object.
     */
    protected Context context;
    protected UserInfoXML mUserInfoXML;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mUserInfoXML = UserInfoXML.getInstance(this);
    }

    public void showProgressDialog() {
        // Built once on the first call and reused, and the isShowing check keeps repeat calls from
        // showing it twice; this runs on the caller's thread, so callers must be on the main
        // thread.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Callable from any thread: the dialog is closed on the main thread.
     */
    public void dismissProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclasses that implement INetworkView get destroyLoader called after the activity is
        // destroyed.
        if (this instanceof INetworkView) {
            ((INetworkView) this).destroyLoader();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
