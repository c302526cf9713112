/*
 * Activity base that puts every screen inside the master layout. onCreate finds the topBar
 * navigation bar and the contentContainer, inflates the subclass's layout into the container, and
 * then calls initializeViews and initializeData in that order. A progress overlay is inflated
 * lazily on the first showProgress or hiddenProgress call and added to viewContainer. After that,
 * both calls only toggle its visibility.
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

public abstract class BaseProgressActivity extends BaseActivity {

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
        // A contentLayoutId of 0 leaves the container empty, for subclasses that fill it
        // themselves.
        if (contentLayoutId() != 0)
            setContentLayout(contentLayoutId());

        // These hooks run inside a subclass's super.onCreate call, so any fields the subclass sets
        // after that call are still unset here.
        initializeViews();
        initializeData();
    }

    @Override
    protected void setTitle(String title) {
        topBar.setText(title);
    }

    protected void showProgress() {
        // Overriding progressLayoutId to return 0 turns both progress calls into no-ops.
        if (progressLayoutId() > 0) {
            buildProcessView();
            progressView.setVisibility(View.VISIBLE);
        }
    }

    protected void hiddenProgress() {
        if (progressLayoutId() > 0) {
            buildProcessView();
            progressView.setVisibility(View.GONE);
        }
    }

    protected int progressLayoutId() {
        return R.layout.progress_2;
    }

    private void setContentLayout(int resId) {
        // Inflating with a null parent drops the layout root's params, so match-parent params are
        // set by hand. removeAllViews keeps this view as the container's only child.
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
            // Because it is added last to the RelativeLayout at full size, the progress view draws
            // over the content.
            vc.addView(progressView);
        }
    }
}
