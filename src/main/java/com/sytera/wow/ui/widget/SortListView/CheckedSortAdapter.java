package com.sytera.wow.ui.widget.SortListView;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * SortAdapter whose rows carry a check box; a tap on the row or the box toggles it. The checked
 * rows are kept across updateListView, so a filtered-out row stays checked.
 */
public class CheckedSortAdapter extends SortAdapter {

    private final Set<SortModel> checked = new LinkedHashSet<SortModel>();

    public CheckedSortAdapter(Context context, List<SortModel> list) {
        super(context, list);
    }

    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The names of the checked rows, in the order they were checked.
     */
    public List<String> getCheckedList() {
        List<String> names = new ArrayList<String>();
        for (SortModel model : checked) {
            names.add(model.getName());
        }
        return names;
    }

    @Override
    protected boolean isCheckable() {
        return true;
    }

    @Override
    protected void bind(final Row row, final SortModel model) {
        row.check.setChecked(checked.contains(model));
        row.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(model, row.check.isChecked());
            }
        });
        row.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row.check.setChecked(!row.check.isChecked());
                setChecked(model, row.check.isChecked());
            }
        });
    }

    private void setChecked(SortModel model, boolean isChecked) {
        if (isChecked) {
            checked.add(model);
        } else {
            checked.remove(model);
        }
    }
}
