package android.support.v4.app;

/**
 * Stand-in for the Android support library's Fragment: the platform fragment (getContext, getActivity,
 * getResources, getString, startActivity, onCreateView, onDestroyView all come from it), so it is hosted by the
 * platform FragmentManager that FragmentActivity.getSupportFragmentManager() returns.
 */
public class Fragment extends android.app.Fragment {
}
