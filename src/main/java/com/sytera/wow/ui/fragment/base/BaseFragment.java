/*
 * Base fragment that caches the application object on attach and shows short messages through a
 * single reused Toast.
 */
package com.sytera.wow.ui.fragment.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.sytera.wow.WowApplication;

/**
 * Base for fragments: the application reference, set on attach, and one reused Toast.
 */
public abstract class BaseFragment extends Fragment {
    protected WowApplication application;
    private Toast toast;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // application stays null until the fragment is attached.
        application = (WowApplication) context.getApplicationContext();
    }

    protected abstract void initializeViews();

    protected void showShortToast(String message) {
        // The Toast is built once from the application context. Later calls only replace its text,
        // so a new message updates the same Toast rather than creating another.
        if (toast == null) {
            toast = Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }
}
