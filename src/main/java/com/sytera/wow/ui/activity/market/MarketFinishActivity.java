/*
 * Shows a result page after a document is completed, taking a title and a result message from the
 * launching intent, and hands a result code back to the caller when it closes. getCallingIntent
 * builds the intent that onCreate reads, so both rely on the same two extra keys. The needReturn
 * flag changes the button label and decides which result code the button sends, while the back key
 * always sends RESULT_OK.
 */
package com.sytera.wow.ui.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.widget.NavigationView;

/**
 * 描述：单据完成
 */
public class MarketFinishActivity extends BaseActivity {

    private static final String KEY_INFO = "information";
    private static final String KEY_NEED_RETURN = "needReturn";

    private boolean needReturn = false;

    @Bind(R.id.tv_finish_result)
    TextView tvFinishResult;
    @Bind(R.id.tv_finish_operator)
    TextView tvFinishOperator;
    @Bind(R.id.tv_finish_date)
    TextView tvFinishDate;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.btn_returnHomePage)
    Button btnReturnHomePage;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;

    public static Intent getCallingIntent(Activity activity, String[] infos, boolean needReturn) {
        Intent callingIntent = new Intent(activity, MarketFinishActivity.class);
        callingIntent.putExtra(KEY_INFO, infos);
        callingIntent.putExtra(KEY_NEED_RETURN, needReturn);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_finish);
        ButterKnife.bind(this);
        String[] infos = getIntent().getExtras().getStringArray(KEY_INFO);
        needReturn = getIntent().getExtras().getBoolean(KEY_NEED_RETURN);
        if (needReturn)
            btnReturnHomePage.setText("返回上一页");
        // infos must hold at least two entries: index 1 becomes the result text and index 0 the
        // title, so a shorter array throws here.
        tvFinishResult.setText(infos[1]);
        initTitleBar(infos[0]);
    }

    /**
     * 复写back方法
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, null);
        finish();
    }

    @OnClick(R.id.btn_returnHomePage)
    void btnReturnHomePage_Click() {
        // Code 1 differs from RESULT_OK (-1), so the caller can tell the two exits apart; the
        // batch confirm screen answers code 1 by also finishing with code 1.
        if (needReturn)
            setResult(RESULT_OK, null);
        else
            setResult(1, null);
        finish();
    }


}
