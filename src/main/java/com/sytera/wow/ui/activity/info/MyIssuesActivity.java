/*
 * Hosts the list of the user's own postings. After the title bar is set and the login check runs,
 * an InformationFragment built with argument 1 is placed into the container view.
 */
package com.sytera.wow.ui.activity.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sytera.wow.R;
import com.sytera.wow.ui.activity.BaseFragmentActivity;
import com.sytera.wow.ui.fragment.InformationFragment;

public class MyIssuesActivity extends BaseFragmentActivity {
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, MyIssuesActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_my_issues);
        initTitleBar("我的发布");
        makesureLogined();
        // logged out: the login screen is open and this one finishing, with nothing to list
        if (isFinishing()) return;
        // The argument 1 selects this list; the favourites screen passes 3 to the same fragment.
        InformationFragment fragment = new InformationFragment(1);
        // Replace rather than add, so the container holds only this one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
