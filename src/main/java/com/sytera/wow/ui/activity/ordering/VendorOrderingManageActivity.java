/*
 * Hosts two fragment pages, VendorOrdersFragment and VendorOrdersAmalgamationFragment, behind a
 * fixed tab strip. onCreate binds the views, sets the top bar title and makes its left button go
 * back. It then builds a FragmentViewPagerAdapterImpl from the fragments and titles, gives it to
 * the view pager and ties the TabLayout to the pager.
 */
package com.sytera.wow.ui.activity.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.adpter.FragmentViewPagerAdapterImpl;
import com.sytera.wow.ui.fragment.VendorOrdersAmalgamationFragment;
import com.sytera.wow.ui.fragment.VendorOrdersFragment;
import com.sytera.wow.ui.widget.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VendorOrderingManageActivity extends FragmentActivity {
    @Bind(R.id.topBar) NavigationView topBar;
    @Bind(R.id.tabLayout) TabLayout tabLayout;
    @Bind(R.id.viewPager) ViewPager viewPager;

    private FragmentPagerAdapter adapter;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, VendorOrderingManageActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_ordering_manage);
        ButterKnife.bind(this);
        topBar.setText("小贩订货管理");
        topBar.setOnClickListener(new NavigationView.OnClickListener() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {

            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VendorOrdersFragment.getInstance(1));
        fragments.add(VendorOrdersAmalgamationFragment.getInstance());
        // titles[i] labels fragments[i], so both lists must keep the same order and length when a
        // page is added.
        String[] titles = new String[]{"订货记录", "订货合并"};
        adapter = new FragmentViewPagerAdapterImpl(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        viewPager.setAdapter(adapter);
        // MODE_FIXED spreads the two tabs across the full width instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(titles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[1]));
        // Linking the tabs to the pager keeps tab selection and the visible page in step, and the
        // adapter set on viewPager above must already be in place.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }
}
