/*
 * Stand-in for the Android device that hosts the app: under Robolectric it starts the back-end stand-in,
 * launches one activity of the manifest as the launcher would, follows the activities that get started,
 * prints the class and the visible texts of the screen on top and saves a PNG of it under target/.
 * Run it as the README says; it is not part of the test run.
 *   -Dactivity=MainActivity (or activity.home.CheckRecordActivity ...; default SplashActivity)
 *   -Dextra.NAME=text and -DintExtra.NAME=number for the activity's extras.
 */
package com.callano.dragon.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callano.dragon.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Builds an Intent for the activity named by a system property, adds string and int extras from
 * properties prefixed extra. and intExtra., runs it through Robolectric's setup, and polls the
 * main looper for newly started activities; the back-end is stopped whatever the outcome.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static final long SETTLE_MS = 4500;

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            String name = System.getProperty("activity", "SplashActivity");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName("com.callano.dragon.activity." + name));
            for (String key : System.getProperties().stringPropertyNames()) {
                if (key.startsWith("extra.")) {
                    intent.putExtra(key.substring(6), System.getProperty(key));
                } else if (key.startsWith("intExtra.")) {
                    intent.putExtra(key.substring(9), Integer.parseInt(System.getProperty(key)));
                }
            }
            Activity top = launch(intent);
            // Unlike a device, which keeps running, the host stops after 4.5 seconds with no new
            // activity, and each start restarts that wait.
            long end = System.currentTimeMillis() + SETTLE_MS;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    top = launch(next);
                    end = System.currentTimeMillis() + SETTLE_MS;
                }
            }
            View root = top.getWindow().getDecorView();
            System.out.println("== screen on top: " + top.getClass().getName());
            printTexts(root);
            save(root, new File("target/screen-" + top.getClass().getSimpleName() + ".png"));
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) {
        System.out.println("== started: " + intent.getComponent().getClassName() + " " + intent.getExtras());
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + file);
    }
}
