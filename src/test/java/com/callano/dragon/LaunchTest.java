/*
 * Robolectric tests of the launch path and shared screen helpers: the splash screen that opens the
 * web page screen, that screen itself, the storage permission flow shared by the splash and the
 * home fragment, and the two load-state helpers that swap loading, empty and error views in for a
 * content view. Permission requests are read off the shadow's queue of for-result starts, where
 * they show up as REQUEST_PERMISSIONS intents. The load-state tests host a bare TextView in a
 * FrameLayout and list the texts the helper leaves visible there.
 */
package com.callano.dragon;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callano.dragon.activity.MainActivity;
import com.callano.dragon.activity.SplashActivity;
import com.callano.dragon.activity.home.ActivityDetailActivity;
import com.callano.dragon.fragment.UserHomeFragment;
import com.callano.dragon.utils.SpUtils;
import com.callano.dragon.widget.helper.LoadStateHelper;
import com.callano.dragon.widget.helper.MyFansLoadStateHelper;
import com.levylin.lib.net.exception.ResponseException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.net.ConnectException;
import java.util.Arrays;
import java.util.List;

public class LaunchTest extends ScreenTestBase {
    /**
     * Both storage permissions, in the order each request must name them.
     */
    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    // first open waits behind a progress dialog for the timer, a later open goes on at once
    @Test
    public void splashOpensWebPage() {
        SplashActivity first = start(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first open shows a progress dialog and starts nothing until its timer finishes the
        // splash.
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        assertNull(nextStarted());
        waitFor("timer", first::isFinishing);
        assertEquals(ActivityDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor("dialog closed", () -> !dialog.isShowing());
        // A later open finishes at once and goes straight on without a dialog, so only one was
        // ever shown.
        SplashActivity later = start(SplashActivity.class);
        assertTrue(later.isFinishing());
        assertEquals(ActivityDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    // title in the toolbar, the url loaded, back closes; no extras: empty title
    @Test
    public void webPage() {
        ActivityDetailActivity a = start(ActivityDetailActivity.class, "title", "校园公告", "url", "http://campus.example/n/1");
        assertEquals("校园公告", text(a, R.id.toolbar_title));
        assertEquals("http://campus.example/n/1", shadowOf((WebView) a.findViewById(R.id.detail_webview)).getLastLoadedUrl());
        click(a, R.id.back);
        assertTrue(a.isFinishing());
        // Started with no extras, the title is empty.
        assertEquals("", text(start(ActivityDetailActivity.class), R.id.toolbar_title));
    }

    // storage asked by splash and home tab, after the rationale once refused, and not once granted
    @Test
    public void storagePermission() {
        // Sets the first_open flag in the app's shared preferences before the splash starts.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_open", true);
        SplashActivity s = start(SplashActivity.class);
        s.needStoragePermissions();
        assertRequested(requested(s));
        // The splash asks with its own request code.
        assertEquals(SplashActivity.REQUEST_STORAGE_PERMISSION, shadowOf(s).getLastRequestedPermission().requestCode);
        MainActivity m = start(MainActivity.class);
        // The home tab fragment sits in main_container of the platform fragment manager.
        UserHomeFragment home = (UserHomeFragment) m.getFragmentManager().findFragmentById(R.id.main_container);
        home.needStoragePermissions();
        assertRequested(requested(m));

        // Once rationale is wanted, the fragment shows a dialog instead of asking, and asks only
        // after its positive button.
        shadowOf(m.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        home.needStoragePermissions();
        assertNull(requested(m));
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(m.getString(R.string.rationale_write), shadowOf(rationale).getMessage().toString());
        click(rationale.getButton(DialogInterface.BUTTON_POSITIVE));
        assertRequested(requested(m));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Grant results of 0 are PERMISSION_GRANTED for both entries.
        s.onRequestPermissionsResult(SplashActivity.REQUEST_STORAGE_PERMISSION, STORAGE, new int[]{0, 0});
        s.needStoragePermissions();
        home.needStoragePermissions();
        // With both granted the home fragment no longer asks, so nothing new is queued and
        // requested() gives null.
        assertNull(requested(m));
    }

    // content / loading / empty / error switching, error texts per cause, reload, toast with data shown
    @Test
    public void loadStateHelper() {
        TextView content = content();
        FrameLayout parent = (FrameLayout) content.getParent();
        LoadStateHelper h = new LoadStateHelper(content);
        h.showLoading();
        assertEquals(List.of("加载中…"), texts(parent));
        // Showing loading attaches an animation to the loading view; showing empty clears it
        // again.
        assertNotNull(parent.findViewById(R.id.layout_base_loading_view).getAnimation());
        h.showEmpty();
        assertEquals(List.of("暂无记录"), texts(parent));
        assertNull(parent.findViewById(R.id.layout_base_loading_view).getAnimation());
        // The error text follows the exception: a response error reads 加载失败, a ConnectException
        // reads 网络连接失败.
        h.showError(true, new ResponseException("code 500"));
        assertEquals(List.of("加载失败，请稍后重试", "重新加载"), texts(parent));
        h.showError(true, new ConnectException());
        assertEquals(List.of("网络连接失败，请检查网络设置", "重新加载"), texts(parent));
        int[] reloads = {0};
        // A click before any reload listener is set counts for nothing, so two clicks give one
        // reload.
        click(parent.findViewById(R.id.loading_reload_btn));
        h.setReloadListener(() -> reloads[0]++);
        click(parent.findViewById(R.id.loading_reload_btn));
        assertEquals(1, reloads[0]);
        h.showContent();
        assertEquals(List.of("内容"), texts(parent));
        // With false the helper keeps the content and toasts instead; the toast is the generic
        // failure text even for a ConnectException.
        h.showError(false, new ConnectException());
        assertEquals(List.of("内容"), texts(parent));
        assertEquals("加载失败，请稍后重试", toast());
    }

    // 荣誉榜's variant: reload stays on an empty result and goes to the constructor's listener
    @Test
    public void myFansLoadStateHelper() {
        TextView content = content();
        int[] clicks = {0};
        // Takes the empty and reload texts and the reload listener in its constructor; unlike
        // LoadStateHelper, its empty state keeps the reload button.
        MyFansLoadStateHelper h = new MyFansLoadStateHelper(content, R.string.no_record, R.string.reload, v -> clicks[0]++);
        h.showEmpty();
        assertEquals(List.of("暂无记录", "重新加载"), texts((FrameLayout) content.getParent()));
        click(((FrameLayout) content.getParent()).findViewById(R.id.loading_reload_btn));
        assertEquals(1, clicks[0]);
    }

    private static TextView content() {
        // A set-up blank activity hosts a FrameLayout whose only child is the content view, so the
        // helper's views land in that parent.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(a);
        TextView content = new TextView(a);
        content.setText("内容");
        parent.addView(content);
        a.setContentView(parent);
        return content;
    }

    /** The permissions of the last platform request since the previous call, or null. */
    private static String[] requested(Activity a) {
        String[] names = null;
        // Drains every queued for-result start, so a later call sees only requests made after this
        // one.
        for (IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(r.intent.getAction())) {
                // A later permission request in the queue overwrites an earlier one, so the last
                // wins.
                names = r.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            }
        }
        return names;
    }

    private static void assertRequested(String[] perms) {
        // Order matters: read, then write.
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(perms));
    }
}
