/*
 * onCreate reads the kind's id and any previous choice, and initializeViews creates the presenter,
 * which must exist before load is called. The VegetableFeaturesView methods supply the request
 * built from clsguid and receive the loaded model, the loading state and messages.
 * loadVegetableFeatures rebuilds the check boxes and indexes them by feature name in boxes, which
 * submit later walks to build the result. onDestroy releases the presenter before the activity
 * goes.
 */
package com.sytera.wow.ui.activity.vegetable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableFeatureRequest;
import com.sytera.wow.domain.model.response.vegetable.VegetableFeatureModel;
import com.sytera.wow.presenter.VegetableFeaturesPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.vegetable.VegetableFeaturesView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Picks the spec of a vegetable kind: each feature of the kind lists its values as check boxes.
 * The checked values come back under "vegetable_featrue" as a map from feature name to values;
 * features with nothing checked are left out. A map passed in is checked again on opening.
 */
public class VegetableFeaturesActivity extends BaseActivity implements VegetableFeaturesView {
    private static final String EXTRA_CLSGUID = "clsguid";
    private static final String EXTRA_FEATURES = "features";
    /**
     * Readers of the result must use this exact key text, spelling included.
     */
    public static final String KEY_FEATURE = "vegetable_featrue";

    /**
     * Is 0 when the intent carries no id, and the request is then built with 0.
     */
    private long clsguid;
    /**
     * Holds the previous choice and is only read to pre-check boxes; ticking a box never updates
     * it, because submit reads the boxes directly.
     */
    private HashMap<String, ArrayList<String>> selected;
    private LinearLayout llytFeatures;
    private View progressBar;
    private VegetableFeaturesPresenter presenter;
    /**
     * Maps each feature name to its check boxes in display order. It is rebuilt on every load and
     * is the only thing submit reads. When two features share a name, only the later one's boxes
     * are kept here, though both appear on screen.
     */
    private final HashMap<String, ArrayList<CheckBox>> boxes = new HashMap<>();

    public static Intent getCallingIntent(Activity activity, long clsguid) {
        Intent intent = new Intent(activity, VegetableFeaturesActivity.class);
        intent.putExtra(EXTRA_CLSGUID, clsguid);
        return intent;
    }

    public static Intent getCallingIntent(Activity activity, long clsguid, HashMap<String, ArrayList<String>> data) {
        Intent intent = getCallingIntent(activity, clsguid);
        intent.putExtra(EXTRA_FEATURES, data);
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegetable_features);
        clsguid = getIntent().getLongExtra(EXTRA_CLSGUID, 0);
        // The cast assumes the extra is the map that getCallingIntent put. A missing extra becomes
        // an empty map, so later lookups need no null check.
        selected = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra(EXTRA_FEATURES);
        if (selected == null) {
            selected = new HashMap<>();
        }
        setTitle("选择规格");
        initializeViews();
        presenter.load();
    }

    @Override
    protected void initializeViews() {
        llytFeatures = (LinearLayout) findViewById(R.id.llytFeatures);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        presenter = new VegetableFeaturesPresenter(InstanceContainer.instance().getVegetableFeatureUseCase());
        presenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    private void submit() {
        HashMap<String, ArrayList<String>> result = new HashMap<>();
        // For example, 颜色 with 红 checked and 大小 with nothing checked give {颜色=[红]}.
        for (String name : boxes.keySet()) {
            ArrayList<String> values = new ArrayList<>();
            for (CheckBox box : boxes.get(name)) {
                if (box.isChecked()) {
                    // The value is read back from the box label, so it is the exact string the
                    // feature supplied.
                    values.add(box.getText().toString());
                }
            }
            if (!values.isEmpty()) {
                result.put(name, values);
            }
        }
        Intent data = new Intent();
        data.putExtra(KEY_FEATURE, result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public GetVegetableFeatureRequest getVegetableFeatureRequest() {
        return new GetVegetableFeatureRequest(clsguid);
    }

    @Override
    public void loadVegetableFeatures(VegetableFeatureModel model) {
        // Both the views and boxes are cleared first, so a second load neither shows nor returns
        // boxes from the earlier one.
        llytFeatures.removeAllViews();
        boxes.clear();
        // With no features the screen stays empty, and submit then returns an empty map.
        if (model.features == null) {
            return;
        }
        for (VegetableFeatureModel.Feature feature : model.features) {
            TextView title = new TextView(this);
            title.setText(feature.name);
            // Padding is in pixels: 24 above and 8 below each feature title.
            title.setPadding(0, 24, 0, 8);
            llytFeatures.addView(title);
            ArrayList<CheckBox> featureBoxes = new ArrayList<>();
            // A box starts checked only if the passed-in map has this feature name and the exact
            // value. Previously chosen values the feature no longer offers get no box, so they are
            // absent from the next submit.
            ArrayList<String> checked = selected.get(feature.name);
            if (feature.values != null) {
                for (String value : feature.values) {
                    CheckBox box = new CheckBox(this);
                    box.setText(value);
                    box.setChecked(checked != null && checked.contains(value));
                    llytFeatures.addView(box);
                    featureBoxes.add(box);
                }
            }
            // A feature with null values still gets an empty box list, so it adds nothing on
            // submit.
            boxes.put(feature.name, featureBoxes);
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void showInfo(String info) {
        // Info and errors both go through BaseActivity's single reused toast, so a newer message
        // replaces the one on screen.
        showToast(info);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }
}
