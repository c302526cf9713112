/*
 * Shows a screen for adjusting the current balance. The amount from the launching intent is
 * prefilled in the price field, and OK parses it and passes it to a SalesCostPresenter. The OK
 * button is disabled while the update runs. The presenter then calls back:
 * updatePurplusNote(false) or showError re-enables the button, and success returns RESULT_OK and
 * closes the screen. Most other view callbacks are empty.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.presenter.SalesCostPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.market.SalesCostMainView;

public class MarketSurplusActivity extends BaseActivity implements SalesCostMainView{

    /**
     * Intent extra key that getCallingIntent writes and onCreate reads.
     */
    private static final String INFORMATION_MONEY = "information_money";
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.edt_price)
    EditText edtPrice;
    @Bind(R.id.edt_desc)
    EditText edtDesc;
    @Bind(R.id.llyt_desc)
    LinearLayout llytDesc;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.btn_ok)
    Button btnOk;

    private SalesCostPresenter presenter;
    private int queryState = 0;
    private double purplusMoney;

    public static Intent getCallingIntent(Context context,double purplusMoney){
        Intent calling = new Intent(context,MarketSurplusActivity.class);
        calling.putExtra(INFORMATION_MONEY,purplusMoney);
        return calling;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_surplus);
        ButterKnife.bind(this);
        initTitleBar("调整当前结余");
        // Without the extra, the balance defaults to 0.0.
        purplusMoney = getIntent().getDoubleExtra(INFORMATION_MONEY,0.0);
        // Locale.US keeps a dot as the decimal separator, so Double.parseDouble in btnOK_click can
        // read the text back; for example 12.5 is shown as "12.50".
        edtPrice.setText(String.format(Locale.US,"%1.2f",purplusMoney));
        initialize();
    }

    private void initialize(){
        InstanceContainer instance = InstanceContainer.instance();
        this.presenter = new SalesCostPresenter(instance.updatePurplusNoteUseCase(),
                instance.getPurplusNoteUseCase(),instance.addSpendingNoteUseCase(),
                instance.getSpendingNotesUseCase(),
                instance.removeSpendingNoteUseCase(),
                instance.updateSpendingNoteUseCase()
        );
        // The second argument is passed as null; this screen only needs the update callbacks.
        this.presenter.setView(this, null);
    }

    @OnClick(R.id.btn_ok)
    void btnOK_click(){
        // An empty field submits 0, while text that does not parse shows an error and submits
        // nothing.
        double money = 0;
        if(edtPrice.getText() != null && edtPrice.getText().length() > 0 ){
            try {
                money = Double.parseDouble(edtPrice.getText().toString());
            } catch (NumberFormatException e) {
                showError("请输入正确的金额");
                return;
            }
        }
        // The button stays disabled until updatePurplusNote(false) or showError turns it back on.
        setSubmitEnable(btnOk,false);
        presenter.updatePurplusItem(money);
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity itself.
        return this.getApplicationContext();
    }

    @Override
    public void addIncidentalNote(boolean result) {

    }

    @Override
    public void updatePurplusNote(boolean result) {
        if (!result) {
            setSubmitEnable(btnOk,true);
            return;
        }
        // On success, reports RESULT_OK to the caller and closes this screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getPurplusNote(Double amount) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        // Re-enables OK so the user can correct the amount and submit again.
        setSubmitEnable(btnOk,true);
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }
}
