/*
 * Connects the fragment's layout views to its fields and click handlers. bind looks up each view
 * by id inside source through the finder, casts it to the field's declared type and stores it on
 * target. For views that have a handler, it also attaches a debouncing click listener that calls
 * the matching fragment method. unbind sets the same fields back to null. The fragment calls bind
 * from onCreateView and unbind from onDestroyView, so its view fields are only usable between
 * those two calls.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

/**
 * Generic over T so the binder also accepts subclasses of the fragment. It writes package-private
 * fields and calls package-private methods on target directly, which requires it to sit in the
 * fragment's package.
 */
public class StatVegetableProfitFragment$$ViewBinder<T extends StatVegetableProfitFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view here is required: findRequiredView throws, quoting the description string, when
     * the id is absent from source. A layout missing any of these ids therefore stops binding with
     * an exception rather than leaving one field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each block assigns it, casts it into a field and,
        // where needed, attaches the listener to that same view before the next lookup overwrites
        // it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.etCorp, "field 'etCorp' and method 'selectSaleCorp'");
        // castView converts the found view to the field's type. A view of another class makes
        // binding fail, with the description string in the error message.
        target.etCorp = (EditText) finder.castView(view, R.id.etCorp, "field 'etCorp'");
        // The debouncing listener drops a click that arrives while an earlier click on any
        // debounced view is still being handled, so a double tap opens the company picker only
        // once. target is final so the anonymous class can still call it after bind returns.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSaleCorp();


            }
        });
        // The vegetable text field gets no click handler; only the image bound next opens the
        // vegetable picker.
        view = (View) finder.findRequiredView(source, R.id.etVegetable, "field 'etVegetable'");
        target.etVegetable = (EditText) finder.castView(view, R.id.etVegetable, "field 'etVegetable'");
        view = (View) finder.findRequiredView(source, R.id.imgVegetable, "field 'imgVegetable' and method 'selectVegetable'");
        target.imgVegetable = (ImageView) finder.castView(view, R.id.imgVegetable, "field 'imgVegetable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectVegetable();


            }
        });
        view = (View) finder.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'selectStartDate'");
        target.etStartDate = (EditText) finder.castView(view, R.id.etStartDate, "field 'etStartDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the EditText that was tapped, but the fragment ignores it and passes its
                // own field to the date dialog.
                target.selectStartDate(v);


            }
        });
        view = (View) finder.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'selectEndDate'");
        target.etEndDate = (EditText) finder.castView(view, R.id.etEndDate, "field 'etEndDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectEndDate(v);


            }
        });
        view = (View) finder.findRequiredView(source, R.id.etPOS, "field 'etPOS' and method 'selectPOS'");
        target.etPOS = (EditText) finder.castView(view, R.id.etPOS, "field 'etPOS'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPOS();


            }
        });
        view = (View) finder.findRequiredView(source, R.id.etColdStorage, "field 'etColdStorage' and method 'selectColdStorage'");
        target.etColdStorage = (EditText) finder.castView(view, R.id.etColdStorage, "field 'etColdStorage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectColdStorage();


            }
        });
        // The query button only calls query, which starts form validation in the fragment.
        view = (View) finder.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'query'");
        target.btnQuery = (Button) finder.castView(view, R.id.btnQuery, "field 'btnQuery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.query();


            }
        });
        // The two clear icons reset the point-of-sale and cold-storage selections. The handler for
        // btn_clear_lk is ClearLk with a capital C, and renaming it in the fragment requires
        // changing the call here too.
        view = (View) finder.findRequiredView(source, R.id.btn_clear_xs, "field 'btnClearXs' and method 'clearXs'");
        target.btnClearXs = (ImageView) finder.castView(view, R.id.btn_clear_xs, "field 'btnClearXs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearXs();


            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_clear_lk, "field 'btnClearLk' and method 'ClearLk'");
        target.btnClearLk = (ImageView) finder.castView(view, R.id.btn_clear_lk, "field 'btnClearLk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ClearLk();


            }
        });
        // The radio buttons use plain click listeners, not checked-change listeners. The handlers
        // therefore run only on a user tap, after the RadioButton has already toggled its own
        // checked state, and never when code calls setChecked.
        view = (View) finder.findRequiredView(source, R.id.rbtn_box, "field 'rbtnBox' and method 'rbtnBox_checkedChanged'");
        target.rbtnBox = (RadioButton) finder.castView(view, R.id.rbtn_box, "field 'rbtnBox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbtnBox_checkedChanged();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rbtn_kilo, "field 'rbtnKilo' and method 'rbtnKilo_checkedChanged'");
        target.rbtnKilo = (RadioButton) finder.castView(view, R.id.rbtn_kilo, "field 'rbtnKilo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbtnKilo_checkedChanged();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rbtn_weight1, "field 'rbtnWeight1' and method 'rbtnWeight1_checkedChanged'");
        target.rbtnWeight1 = (RadioButton) finder.castView(view, R.id.rbtn_weight1, "field 'rbtnWeight1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbtnWeight1_checkedChanged();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rbtn_weight2, "field 'rbtnWeight2' and method 'rbtnWeight2_checkedChanged'");
        target.rbtnWeight2 = (RadioButton) finder.castView(view, R.id.rbtn_weight2, "field 'rbtnWeight2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbtnWeight2_checkedChanged();
            }
        });
        // The labels and row containers below are bound without handlers; initialView hides or
        // shows some of the rows.
        view = (View) finder.findRequiredView(source, R.id.tvCorp, "field 'tvCorp'");
        target.tvCorp = (TextView) finder.castView(view, R.id.tvCorp, "field 'tvCorp'");
        view = (View) finder.findRequiredView(source, R.id.rltCompany, "field 'rltCompany'");
        target.rltCompany = (RelativeLayout) finder.castView(view, R.id.rltCompany, "field 'rltCompany'");
        view = (View) finder.findRequiredView(source, R.id.tvVegetable, "field 'tvVegetable'");
        target.tvVegetable = (TextView) finder.castView(view, R.id.tvVegetable, "field 'tvVegetable'");
        view = (View) finder.findRequiredView(source, R.id.rltVegetable, "field 'rltVegetable'");
        target.rltVegetable = (RelativeLayout) finder.castView(view, R.id.rltVegetable, "field 'rltVegetable'");
        view = (View) finder.findRequiredView(source, R.id.tvPOS, "field 'tvPOS'");
        target.tvPOS = (TextView) finder.castView(view, R.id.tvPOS, "field 'tvPOS'");
        view = (View) finder.findRequiredView(source, R.id.rltPointOfSale, "field 'rltPointOfSale'");
        target.rltPointOfSale = (RelativeLayout) finder.castView(view, R.id.rltPointOfSale, "field 'rltPointOfSale'");
        view = (View) finder.findRequiredView(source, R.id.tvColdStorage, "field 'tvColdStorage'");
        target.tvColdStorage = (TextView) finder.castView(view, R.id.tvColdStorage, "field 'tvColdStorage'");
        view = (View) finder.findRequiredView(source, R.id.rltColdStorage, "field 'rltColdStorage'");
        target.rltColdStorage = (RelativeLayout) finder.castView(view, R.id.rltColdStorage, "field 'rltColdStorage'");
        view = (View) finder.findRequiredView(source, R.id.tvNewVegetable, "field 'tvNewVegetable'");
        target.tvNewVegetable = (TextView) finder.castView(view, R.id.tvNewVegetable, "field 'tvNewVegetable'");
        view = (View) finder.findRequiredView(source, R.id.etNewVegetable, "field 'etNewVegetable'");
        target.etNewVegetable = (EditText) finder.castView(view, R.id.etNewVegetable, "field 'etNewVegetable'");
        view = (View) finder.findRequiredView(source, R.id.imgNewVegetable, "field 'imgNewVegetable'");
        target.imgNewVegetable = (ImageView) finder.castView(view, R.id.imgNewVegetable, "field 'imgNewVegetable'");
        view = (View) finder.findRequiredView(source, R.id.rltNewVegetable, "field 'rltNewVegetable'");
        target.rltNewVegetable = (RelativeLayout) finder.castView(view, R.id.rltNewVegetable, "field 'rltNewVegetable'");

        // The lk/xs pair follows the same click pattern as the unit buttons, and its state decides
        // the request's type code in the fragment.
        view = (View) finder.findRequiredView(source, R.id.rbtn_lk, "field 'rbtnLk' and method 'rbtnLk_checkedChanged'");
        target.rbtnLk = (RadioButton) finder.castView(view, R.id.rbtn_lk, "field 'rbtnLk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbtnLk_checkedChanged();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rbtn_xs, "field 'rbtnXs' and method 'rbtnXs_checkedChanged'");
        target.rbtnXs = (RadioButton) finder.castView(view, R.id.rbtn_xs, "field 'rbtnXs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rbtnXs_checkedChanged();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llyt_type, "field 'llytType'");
        target.llytType = (LinearLayout) finder.castView(view, R.id.llyt_type, "field 'llytType'");
    }

    /**
     * Nulls every field that bind assigned, so the fragment holds no views after its view is
     * destroyed; the listeners stay on the views and are discarded with them. Any field added to
     * bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.etCorp = null;
        target.etVegetable = null;
        target.imgVegetable = null;
        target.etStartDate = null;
        target.etEndDate = null;
        target.etPOS = null;
        target.etColdStorage = null;
        target.btnQuery = null;
        target.btnClearXs=null;
        target.btnClearLk=null;
        target.rbtnBox = null;
        target.rbtnKilo = null;
        target.rbtnWeight1 = null;
        target.rbtnWeight2 = null;
        target.tvCorp = null;
        target.rltCompany = null;
        target.tvVegetable = null;
        target.rltVegetable = null;
        target.tvPOS = null;
        target.rltPointOfSale = null;
        target.tvColdStorage = null;
        target.rltColdStorage = null;
        target.tvNewVegetable = null;
        target.etNewVegetable = null;
        target.imgNewVegetable = null;
        target.rltNewVegetable = null;
        target.rbtnLk=null;
        target.rbtnXs=null;
        target.llytType=null;
    }
}
