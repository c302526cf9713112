package com.sytera.wow.ui.fragment;

import android.support.v4.app.Fragment;

import com.sytera.wow.WowApplication;
import com.sytera.wow.ui.InstanceContainer;

public abstract class MainBaseFragment extends Fragment {

    // Data reading flag, by default false, if there is a need to reload the data, to be set to true.
    private boolean needReload = false;

    @Override
    public void onStart() {
        super.onStart();

        // Data reloads on start only when a reload was requested.
        if(getNeedReload()) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A result (onActivityResult) comes after onStart: a reload it requested runs here.
        if(getNeedReload()) {
            loadData();
        }
    }

    protected void loadData() {

        load();
        // The flag is cleared when load() returns, even if load() only starts asynchronous work.
        reloadOver();
    }

    protected void makeSureLogined() {
        if(!WowApplication.isLogined()) {
            // make sure the current user has benn logined
            InstanceContainer.instance().navigator().navigateToLogin(getActivity());
        }
    }

    protected abstract void load();

    /**
     * Synchronized because a reload may be requested from a thread other than the one running
     * onStart.
     */
    public synchronized void setNeedReload() {
        needReload = true;
    }

    private synchronized void reloadOver() {
        needReload = false;
    }

    protected synchronized boolean getNeedReload() {
        return needReload;
    }
}
