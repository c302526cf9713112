/*
 * Runs the app's four-tab home screen: a FragmentTabHost whose tabs pair fragment classes with
 * icon and text resources by index, plus a top bar that one tab hides. onCreate binds views, sets
 * up the top bar, builds the tabs, then registers itself as the view of a VersionManagePresenter.
 * loadVersion compares the reported version with the app's own and may start an update. Results
 * from started activities flag fragments for reload, and a second back press within two seconds
 * exits the app. An optional broadcast receiver listens for message broadcasts, and isForeground
 * tracks whether the screen is visible.
 */
package com.sytera.wow.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.response.basic.VersionItem;
import com.sytera.wow.presenter.VersionManagePresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.fragment.InformationFragment;
import com.sytera.wow.ui.fragment.IssuesFragment;
import com.sytera.wow.ui.fragment.MainBaseFragment;
import com.sytera.wow.ui.fragment.MainFragment;
import com.sytera.wow.ui.fragment.MyFragment;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.ChangeColorView;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.util.UpdateManager;
import com.sytera.wow.view.VersionView;

import java.util.List;

public class MainActivity extends BaseFragmentActivity implements VersionView {
    private LayoutInflater layoutInflater;

    /**
     * Index-aligned with tab_image_resids and tab_text_resids: entry i of each array makes tab i,
     * so this order is the tab order used by onResume, onActivityResult and EXTRA_SELECTED_IDX.
     */
    private Class[] tab_fragment_classes = {
            MainFragment.class,
            InformationFragment.class,
            IssuesFragment.class,
            MyFragment.class
    };

    private int[] tab_image_resids = {
            R.mipmap.main_tab_main,
            R.mipmap.main_tab_info,
            R.mipmap.main_tab_issues,
            R.mipmap.main_tab_my
    };

    /**
     * Each text is also its tab's tag, which is how onActivityResult finds fragments and how the
     * tab listener recognises the tab that hides the top bar.
     */
    private int[] tab_text_resids = {
            R.string.tab_main,
            R.string.tab_message,
            R.string.tab_issue,
            R.string.tab_my
    };

    /**
     * Builds an explicit intent with no selected-index extra, so the activity opens on tab 0.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MainActivity.class);
        return callingIntent;
    }

    /**
     * Intent extra with the index of the tab to show first; onCreate reads it with a default of 0,
     * and valid indices are 0 to 3.
     */
    private static final String EXTRA_SELECTED_IDX = "selected_idx";

    @Bind(R.id.tabHost)
    FragmentTabHost tabHost;

    private int select = 0;
    /**
     * Milliseconds of the last back press that showed the exit prompt, or of creation; onKeyDown
     * measures the two-second window from it.
     */
    private long exitTime = 0;

    private static final String TAG = MainActivity.class.getSimpleName();

    private VersionManagePresenter presenter;

    NavigationView topbar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView so tabHost is found in the inflated layout; initView
        // below depends on it.
        ButterKnife.bind(this);
        Log.d(TAG, "onCreate");
        select = getIntent().getIntExtra(EXTRA_SELECTED_IDX, 0);

        // topbar is assigned before initView because the tab change listener uses it and can fire
        // while tabs are added and selected.
        topbar = (NavigationView) findViewById(R.id.topBar);
        topbar.setLeftIconVisible(false);
        // The title is the app name and version strings joined with no separator.
        topbar.setText(getResources().getString(R.string.app_name) +
                getResources().getString(R.string.app_version));
        // Starting the window here means a back press within 2000 ms of creation exits at once.
        exitTime = System.currentTimeMillis();
        initView();
        // setView comes before initial() so the presenter already has this activity as its view
        // when it starts.
        presenter = new VersionManagePresenter(InstanceContainer.instance().getVersionUseCase());
        presenter.setView(this);
        presenter.initial();
    }

    UpdateManager mUpdateManager;

    protected void onStart() {
        Log.d(TAG, "onRestart");
        super.onStart();
    }

    protected void onRestart() {
        Log.d(TAG, "onRestart");
        super.onRestart();
    }

    protected void onResume() {
        // Returning to the screen on tab 1 or 2 switches to tab 0; tabs 0 and 3 are kept.
        if (tabHost.getCurrentTab() == 1 || tabHost.getCurrentTab() == 2) {
            tabHost.setCurrentTab(0);
        }
        // Static and public so other code can tell whether this screen is visible; onPause clears
        // it.
        isForeground = true;
        super.onResume();
    }

    protected void onPostResume() {
        Log.d(TAG, "onPostResume");
        super.onPostResume();
    }

    protected void onPause() {
        Log.d(TAG, "onPause");
        isForeground = false;
        super.onPause();
    }

    protected void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
    }

    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        // the receiver is only present once registerMessageReceiver() has run
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult");
        // Code 2002 with RESULT_OK reloads the functions of the tab 0 fragment, found by its tag;
        // the cast assumes that tag holds a MainFragment.
        if (requestCode == 2002) {
            if (resultCode == Activity.RESULT_OK) {
                Fragment myFragment = getSupportFragmentManager().findFragmentByTag(getString(tab_text_resids[0]));
                MainFragment mainFragment = (MainFragment) myFragment;
                mainFragment.reloadFunctions();
            }
        } else if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK) {
                // A true login_out extra flags every fragment; otherwise only the tab 3 fragment
                // is flagged.
                if (data != null && data.getBooleanExtra("login_out", false)) {
                    reloadAllFragments();
                } else {
                    Fragment myFragment = getSupportFragmentManager().findFragmentByTag(getString(tab_text_resids[3]));
                    MainBaseFragment myBaseFragment = (MainBaseFragment) myFragment;
                    myBaseFragment.setNeedReload();
                }
            }
        } else if (requestCode == 2000) {
            // Code 2000 flags all fragments whatever the result code.
            reloadAllFragments();
        }
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(this);
        // Tab contents go into the realTabContent container; one tab per fragment class is then
        // added, tagged with its text and shown with a custom indicator, and the tab select is
        // chosen last.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realTabContent);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Tags are the tab text strings, so this matches one tab's text; selecting that
                // tab hides the top bar and any other tab shows it.
                if (tabId.equals("我")) {
                    topbar.setVisibility(View.GONE);
                } else {
                    topbar.setVisibility(View.VISIBLE);
                }
                tabHost.setCurrentTabByTag(tabId);
                // Icons are highlighted again after every change, including changes made by
                // setCurrentTab calls elsewhere.
                updateTabItem(tabHost);
            }
        });
        // The class array bounds the loop, so the image and text arrays need at least as many
        // entries.
        for (int i = 0; i < tab_fragment_classes.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(tab_text_resids[i])).setIndicator(getTabItemView(i));
            tabHost.addTab(tabSpec, tab_fragment_classes[i], null);
        }
        tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        tabHost.setCurrentTab(select);
    }

    private View getTabItemView(int index) {
        // A fresh indicator is inflated for each tab with no parent; updateTabItem later finds its
        // ChangeColorView by the same ccView id.
        View view = layoutInflater.inflate(R.layout.main_tab_item, null);
        ChangeColorView tabImage = (ChangeColorView) view.findViewById(R.id.ccView);
        tabImage.setText(getString(tab_text_resids[index]));
        tabImage.setIcon(tab_image_resids[index]);
        return view;
    }

    /**
     * Gives the selected tab's icon full alpha and all others zero; with tab 2 current, children
     * 0, 1 and 3 get 0.0 and child 2 gets 1.0.
     */
    private void updateTabItem(TabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            ChangeColorView tabImage = (ChangeColorView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.ccView);
            if (tabHost.getCurrentTab() == i) {
                tabImage.setIconAlpha(1.0f);
            } else {
                tabImage.setIconAlpha(0.0f);
            }
        }
    }

    /**
     * Flags every fragment held by the support manager for reload; the cast assumes each one is a
     * MainBaseFragment.
     */
    private void reloadAllFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            MainBaseFragment myBaseFragment = (MainBaseFragment) fragment;
            myBaseFragment.setNeedReload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: created at t=1000, a press at 5000 comes 4000 ms later, over 2000, so it
            // shows the toast and sets exitTime to 5000; a second press at 6500 comes 1500 ms
            // later and calls WowApplication.exit().
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                WowApplication.exit();
            }
            // Back presses are always consumed, so the framework's default back handling never
            // runs; other keys go to the superclass.
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    //for receive customer msg
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static boolean isForeground = false;

    /**
     * Set only by registerMessageReceiver, and unregistered in onDestroy when present.
     */
    private MessageReceiver mMessageReceiver;

    /**
     * Registers for MESSAGE_RECEIVED_ACTION at the highest priority, which matters for ordered
     * broadcasts; the field keeps the receiver so onDestroy can unregister it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                // One line per value: message "hi" with empty extras gives "message : hi\n", and
                // non-empty extras add an "extras : ...\n" line.
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                if (!CommonUtils.isEmpty(extras)) {
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                }
            }
        }
    }

    @Override
    public void loadVersion(VersionItem version) {
        {
            // A new UpdateManager is made on each call and kept in mUpdateManager.
            mUpdateManager = new UpdateManager(this);
            String lastver = getResources().getString(R.string.app_version);
            // Major 1, minor 2, rev 3 gives "1.2.3"; any difference from the app_version string,
            // newer or older, starts the update check with the download URL.
            String currentver = String.format("%1$d.%2$d.%3$d", version.ver_major, version.ver_minor, version.ver_rev);
            if (!lastver.equals(currentver)) {
                mUpdateManager.SetApkUrl(version.download_url);
                mUpdateManager.checkUpdateInfo();
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public Navigator getNavigator() {
        return null;
    }
}
