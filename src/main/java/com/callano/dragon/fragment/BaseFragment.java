/*
 * Base for the app's fragments. It owns one loading dialog that the show and dismiss methods
 * share. It also passes every permission result to PermissionUtils, which runs this fragment's
 * methods marked with AfterPermissionGranted for the granted request code.
 */
package com.callano.dragon.fragment;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.callano.dragon.permission.PermissionUtils;

public class BaseFragment extends Fragment {

    /**
     * Made on the first showProgressDialog call and reused after that, so there is at most one
     * dialog per fragment.
     */
    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // The isShowing check lets showProgressDialog be called again while the dialog is up
        // without calling show a second time.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Callable from any thread: the dialog is closed on the main thread.
     */
    public void dismissProgressDialog() {
        Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
        // Dialog views may only be touched on the thread that created them. The dismiss runs at
        // once on the main thread and is posted to the main looper from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismiss.run();
        } else {
            new Handler(Looper.getMainLooper()).post(dismiss);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The runtime class is searched with getDeclaredMethods, so the marked methods must be
        // declared in the concrete subclass itself, not inherited.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
