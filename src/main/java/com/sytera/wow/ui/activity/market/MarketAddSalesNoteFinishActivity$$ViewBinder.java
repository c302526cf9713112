/*
 * Looks up each required view of the sales-note confirmation screen by resource id and stores it,
 * cast, in the matching field of the target activity. It also attaches debounced click listeners
 * that forward to the activity's handlers for the two "view more" links and the OK button. unbind
 * sets the same sixteen fields back to null, so bind must run before the activity touches any of
 * them.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MarketAddSalesNoteFinishActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketAddSalesNoteFinishActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks this id; the quoted description only appears
        // in that error message, and castView uses it the same way if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
        target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
        view = finder.findRequiredView(source, R.id.tv_totalCost, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_totalCost, "field 'tvTotalPrice'");
        view = finder.findRequiredView(source, R.id.edt_accountName, "field 'edtAccountName'");
        target.edtAccountName = finder.castView(view, R.id.edt_accountName, "field 'edtAccountName'");
        // This view is both stored in a field and given a click handler, so its description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.tv_viewMoreAccount, "field 'tvViewMoreAccount' and method 'tvViewMoreAccount_click'");
        target.tvViewMoreAccount = finder.castView(view, R.id.tv_viewMoreAccount, "field 'tvViewMoreAccount'");
        // ButterKnife's debouncing listener drops a click that arrives right after another one, so
        // a double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
                ) {
                target.tvViewMoreAccount_click();
            }
        });
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.edt_companyName, "field 'edtCompanyName'");
        target.edtCompanyName = finder.castView(view, R.id.edt_companyName, "field 'edtCompanyName'");
        view = finder.findRequiredView(source, R.id.tv_viewMoreCompany, "field 'tvViewMoreCompany' and method 'tvViewMoreCompany_click'");
        target.tvViewMoreCompany = finder.castView(view, R.id.tv_viewMoreCompany, "field 'tvViewMoreCompany'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
                ) {
                target.tvViewMoreCompany_click();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_accountTel, "field 'tvAccountTel'");
        target.tvAccountTel = finder.castView(view, R.id.tv_accountTel, "field 'tvAccountTel'");
        view = finder.findRequiredView(source, R.id.tv_imprest, "field 'tvImprest'");
        target.tvImprest = finder.castView(view, R.id.tv_imprest, "field 'tvImprest'");
        view = finder.findRequiredView(source, R.id.edt_imprest, "field 'edtImprest'");
        target.edtImprest = finder.castView(view, R.id.edt_imprest, "field 'edtImprest'");
        view = finder.findRequiredView(source, R.id.tv_debt_cancel, "field 'tvDebtCancel'");
        target.tvDebtCancel = finder.castView(view, R.id.tv_debt_cancel, "field 'tvDebtCancel'");
        view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
        target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
        // The OK button's handler submits the note; the debounce works alongside the activity
        // disabling the button while a submit is pending.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOK_click'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
                ) {
                target.btnOK_click();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
        target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
        view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
        target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
        view = finder.findRequiredView(source, R.id.edt_date, "field 'edtDate'");
        target.edtDate = finder.castView(view, R.id.edt_date, "field 'edtDate'");
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.lvContent = null;
        target.tvTotalPrice = null;
        target.edtAccountName = null;
        target.tvViewMoreAccount = null;
        target.listView = null;
        target.edtCompanyName = null;
        target.tvViewMoreCompany = null;
        target.tvAccountTel = null;
        target.tvImprest = null;
        target.edtImprest = null;
        target.tvDebtCancel = null;
        target.tvOperator = null;
        target.btnOk = null;
        target.layoutBottom = null;
        target.topBar = null;
        target.edtDate = null;
    }
}
