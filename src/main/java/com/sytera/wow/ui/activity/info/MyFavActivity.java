/*
 * Hosts the favourites list. After the title bar is set and the login check runs, an
 * InformationFragment built with argument 3 is placed into the container view.
 */
package com.sytera.wow.ui.activity.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sytera.wow.R;
import com.sytera.wow.ui.activity.BaseFragmentActivity;
import com.sytera.wow.ui.fragment.InformationFragment;

public class MyFavActivity extends BaseFragmentActivity {
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, MyFavActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_my_fav);
        initTitleBar("我的收藏");
        makesureLogined();
        // logged out: the login screen is open and this one finishing, with nothing to list
        if (isFinishing()) return;
        // The argument 3 selects this list; the issues screen passes 1 to the same fragment.
        InformationFragment fragment = new InformationFragment(3);
        // Replace rather than add, so the container holds only this one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
