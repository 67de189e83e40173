/*
 * Runtime permission helpers. hasPermissions checks grants. The two requestPermissions overloads
 * wrap the platform request for an activity or a fragment and send it through request, which may
 * show a rationale dialog first. onRequestPermissionsResult receives the platform result and, when
 * everything was granted, invokes the target's methods marked with AfterPermissionGranted whose
 * value matches the request code. That request code is the only link between the asking call and
 * the method run afterwards.
 */
package com.callano.dragon.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public class PermissionUtils {

    /**
     * Context.checkSelfPermission exists from API 23. With no permissions passed, the loop is
     * skipped and the answer is true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final Activity activity, String rationale, final int requestCode,
                                          final String... perms) {
        request(activity, rationale, new Runnable() {
            @Override
            public void run() {
                activity.requestPermissions(perms, requestCode);
            }
        }, perms);
    }

    public static void requestPermissions(final Fragment fragment, String rationale, final int requestCode,
                                          final String... perms) {
        // The rationale dialog is built on the fragment's activity, but the request itself goes
        // through the fragment so the result comes back to it.
        request(fragment.getActivity(), rationale, new Runnable() {
            @Override
            public void run() {
                fragment.requestPermissions(perms, requestCode);
            }
        }, perms);
    }

    /**
     * Asks at once, or first shows the rationale when the user has already refused once.
     */
    private static void request(Activity activity, String rationale, final Runnable ask, String... perms) {
        for (String perm : perms) {
            // The platform returns true here only when the user refused this permission before
            // without choosing not to be asked again. A single such permission is enough to show
            // the rationale before asking for all of them.
            if (activity.shouldShowRequestPermissionRationale(perm)) {
                new AlertDialog.Builder(activity).setMessage(rationale)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ask.run();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                // Returning here means the system prompt appears only after OK. Cancel requests
                // nothing, so no result arrives and no marked method runs.
                return;
            }
        }
        ask.run();
    }

    /**
     * Runs the target's methods annotated with this request code when every permission was granted.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, int[] grantResults) {
        // The platform delivers empty result arrays when the request was interrupted, so that case
        // counts as not granted.
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // A single denied permission means no marked method runs.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // getDeclaredMethods finds private methods of the runtime class but no inherited ones.
        // Every method whose value matches runs, not only the first.
        for (Method method : target.getClass().getDeclaredMethods()) {
            AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
            if (ann != null && ann.value() == requestCode) {
                try {
                    method.setAccessible(true);
                    // The method is invoked with no arguments, so marked methods must take none.
                    // Any failure is rethrown unchecked.
                    method.invoke(target);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
