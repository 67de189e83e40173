/*
 * Runs each screen test under Robolectric with a fresh BackendServer, started before and stopped
 * after every test. The helpers start activities from name/value extras and drive views with
 * clicks, typing and popup picks. They read texts, toasts and the intents of started screens.
 * Every action that can post work ends by idling the main looper. waitFor polls a condition,
 * idling between sleeps, so results that arrive later still reach the assertions.
 */
package com.callano.dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callano.dragon.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the back-end stand-in for each test and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /**
     * A new server per test; a test may stop or replace it, and whatever the field holds at the
     * end is stopped.
     */
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        // Pending main-looper tasks run while the server is still up.
        idle();
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Fails the test once 10 s pass with the condition still false; the check runs after each
        // idle.
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // Sleeping between runs gives work off the main thread time to post its results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /**
     * extras come as name/value pairs: Integer values become int extras and every other value is
     * cast to String, so any other type throws ClassCastException.
     */
    protected static Intent intent(Class<? extends Activity> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return intent;
    }

    protected static <A extends Activity> A start(Class<A> cls, Object... extras) {
        // setup takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(cls, intent(cls, extras)).setup().get();
    }

    /** Starts the activity an intent names, as the system would. */
    protected static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // Idling afterwards lets the work the click posted run before the caller asserts.
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the entry with this text in the list popup shown last. */
    protected static void pick(String entry) {
        // Matches each adapter item through String.valueOf, so items must print as the shown
        // entry; performItemClick is given no row view.
        ListView list = (ListView) popup().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail(entry + " is not offered");
    }

    /** Sets the date popup shown last and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        View content = popup().getContentView();
        ((DatePicker) content.findViewById(R.id.popup_date_picker)).updateDate(year, month - 1, day);
        click(content.findViewById(R.id.popup_date_ok));
    }

    /**
     * The popup window the application showed most recently; choose and pick read their list from
     * it.
     */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row until its list popup offers the entry (lists may still be loading), picks it; gives all offered. */
    protected static List<String> choose(Activity a, int row, String entry) {
        List<String> offered = new ArrayList<>();
        waitFor(entry + " offered", () -> {
            // A different popup after the click means the picker opened; the same one means it did
            // not, and the next poll clicks again.
            PopupWindow before = popup();
            click(a, row);
            if (popup() == before) {
                return false;
            }
            ListView list = (ListView) popup().getContentView();
            // Rebuilt on each attempt, so the returned list is the one from the popup that was
            // finally used.
            offered.clear();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                offered.add(String.valueOf(list.getAdapter().getItem(i)));
            }
            if (!offered.contains(entry)) {
                // A popup without the entry is dismissed so the next click can open a fresh one
                // once data has loaded.
                popup().dismiss();
            }
            return offered.contains(entry);
        });
        pick(entry);
        return offered;
    }

    /** Clicks and gives the toast that click showed, or null. */
    protected static String tap(Activity a, int id) {
        // Clearing toasts first makes toast() return null when this click shows none, instead of
        // an older toast.
        ShadowToast.reset();
        click(a, id);
        return toast();
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    protected static Intent next() {
        // A one-element array lets the lambda keep the intent; nextStarted removes it from the
        // queue, so it must be kept on the call that found it.
        Intent[] next = new Intent[1];
        waitFor("next screen", () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    protected static void assertExtras(Intent i, Class<? extends Activity> cls, Object... extras) {
        assertEquals(cls.getName(), i.getComponent().getClassName());
        for (int k = 0; k < extras.length; k += 2) {
            // The key serves as the failure message; values are compared boxed, so Integer 1 and
            // "1" differ.
            assertEquals((String) extras[k], extras[k + 1], i.getExtras().get((String) extras[k]));
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Depth first in child order: a view not shown is skipped with its whole subtree, and
        // empty texts are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
