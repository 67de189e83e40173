package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the Android support library's FragmentActivity: a platform Activity whose "support" fragment
 * manager is the platform one, which hosts the platform-based support Fragment stand-in.
 */
public class FragmentActivity extends Activity {

    /**
     * Returns the platform manager here; the support library returns its own FragmentManager
     * class.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
