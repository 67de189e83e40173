/*
 * Wires both tab labels to one click handler and adds the home fragment at start, but creates the
 * find fragment only when it is first selected; after that, each tab click flips the selected
 * state of both labels and shows one fragment while hiding the other in a single transaction.
 */
package com.callano.dragon.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callano.dragon.R;
import com.callano.dragon.fragment.FindFragment;
import com.callano.dragon.fragment.UserHomeFragment;

/**
 * Host of the two tabs 首页 (UserHomeFragment) and 发现 (FindFragment) over one container; both
 * fragments are kept once created and only shown or hidden.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView tabHome;

    private TextView tabFind;

    private UserHomeFragment homeFragment;

    private FindFragment findFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabHome = findViewById(R.id.main_tab_home);
        tabFind = findViewById(R.id.main_tab_find);
        tabHome.setOnClickListener(this);
        tabFind.setOnClickListener(this);
        homeFragment = UserHomeFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, homeFragment).commit();
        // Home starts as the selected tab, to match the fragment just added.
        tabHome.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the home tab counts as the find tab.
        boolean home = v.getId() == R.id.main_tab_home;
        tabHome.setSelected(home);
        tabFind.setSelected(!home);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (home) {
            transaction.show(homeFragment);
            if (findFragment != null) {
                transaction.hide(findFragment);
            }
        } else {
            transaction.hide(homeFragment);
            // On the first visit the find fragment is added rather than shown; later visits reuse
            // it, so its views and state survive tab switches.
            if (findFragment == null) {
                findFragment = new FindFragment();
                transaction.add(R.id.main_container, findFragment);
            } else {
                transaction.show(findFragment);
            }
        }
        transaction.commit();
    }
}
