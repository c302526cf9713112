/*
 * Builds the same master-layout scaffold as BaseProgressActivity but on top of
 * BaseFragmentActivity, so subclasses also get its toast, navigation and login helpers. onCreate
 * sets the master layout, wires the top bar's back button, inflates contentLayoutId into
 * contentContainer, and then calls initializeViews and initializeData. The progress overlay is
 * built once, on demand, inside viewContainer.
 */
package com.sytera.wow.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public abstract class BaseProgressFragmentActivity extends BaseFragmentActivity {

    protected abstract int contentLayoutId();

    protected abstract void initializeData();

    private View contentView;
    private NavigationView topBar;
    private LayoutInflater inflater;
    private View progressView;
    private LinearLayout contentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.master);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        topBar = (NavigationView) findViewById(R.id.topBar);
        topBar.setOnClickListener(new NavigationView.OnClickListener() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {

            }
        });
        contentContainer = (LinearLayout) findViewById(R.id.contentContainer);
        // contentLayoutId is read twice, so it should return the same value each time; 0 means no
        // layout is inflated.
        if (contentLayoutId() != 0)
            setContentLayout(contentLayoutId());

        initializeViews();
        initializeData();
    }

    @Override
    protected void setTitle(String title) {
        // This replaces the base class's lazy lookup. topBar is already found in onCreate, so
        // every call sets the text, but a call made before onCreate reaches that point finds
        // topBar null.
        topBar.setText(title);
    }

    protected void showProgress() {
        if (progressLayoutId() > 0) {
            buildProcessView();
            progressView.setVisibility(View.VISIBLE);
        }
    }

    protected void hiddenProgress() {
        if (progressLayoutId() > 0) {
            // Hiding builds the overlay first if needed, so a hide before any show still inflates
            // and attaches it, set to GONE.
            buildProcessView();
            progressView.setVisibility(View.GONE);
        }
    }

    protected int progressLayoutId() {
        return R.layout.progress_2;
    }

    private void setContentLayout(int resId) {
        // The content view becomes a full-size single child of contentContainer; if that container
        // is missing, the inflated view is never attached.
        contentView = inflater.inflate(resId, null);
        LayoutParams paramsContent = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(paramsContent);
        if (contentContainer != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(contentView);
        }
    }

    private void buildProcessView() {
        if (progressView == null) {
            RelativeLayout vc = (RelativeLayout) findViewById(R.id.viewContainer);
            LayoutInflater inflater = (LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            progressView = inflater.inflate(progressLayoutId(), null);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            progressView.setLayoutParams(params);
            vc.addView(progressView);
        }
    }
}
