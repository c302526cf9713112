/*
 * Shows the message passed through getCallingIntent on a one-screen confirmation. onCreate sets
 * the layout before initializeViews and setTitle because both look up views in it, and
 * BaseActivity's setTitle needs R.id.topBar from this layout.
 */
package com.sytera.wow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sytera.wow.R;
import com.sytera.wow.ui.activity.base.BaseActivity;

/**
 * Tells the user that an operation has finished, with the message the caller passes; 完成 closes
 * it.
 */
public class SuccessActivity extends BaseActivity {
    private static final String EXTRA_MESSAGE = "message";

    public static Intent getCallingIntent(Context context, String msg) {
        Intent callingIntent = new Intent(context, SuccessActivity.class);
        callingIntent.putExtra(EXTRA_MESSAGE, msg);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        initializeViews();
        setTitle("操作成功");
    }

    @Override
    protected void initializeViews() {
        ((TextView) findViewById(R.id.tvMessage)).setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        findViewById(R.id.btnFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only closes this screen and sets no result, so a caller that used
                // startActivityForResult gets RESULT_CANCELED.
                finish();
            }
        });
    }
}
