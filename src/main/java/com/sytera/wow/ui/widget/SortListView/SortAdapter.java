package com.sytera.wow.ui.widget.SortListView;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Alphabetical list: each row shows a name, and the first row of each section letter also shows
 * the letter above it. The rows are built in code.
 */
public class SortAdapter extends BaseAdapter {

    protected final Context context;
    protected List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The first position whose section letter starts with the given character, or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && letters.length() > 0 && letters.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row;
        if (convertView == null) {
            row = new Row(context, isCheckable());
            convertView = row.root;
        } else {
            row = (Row) convertView.getTag();
        }
        SortModel model = list.get(position);
        String letters = model.getSortLetters();
        if (position == getPositionForSection(letters.charAt(0))) {
            row.letter.setVisibility(View.VISIBLE);
            row.letter.setText(letters);
        } else {
            row.letter.setVisibility(View.GONE);
        }
        row.name.setText(model.getName());
        bind(row, model);
        return convertView;
    }

    protected boolean isCheckable() {
        return false;
    }

    /**
     * Hook for subclasses that show more than the name.
     */
    protected void bind(Row row, SortModel model) {
    }

    /**
     * The views of one row: a section letter bar over a line with the name (and a check box).
     */
    protected static class Row {
        final LinearLayout root;
        final LinearLayout line;
        final TextView letter;
        final TextView name;
        final CheckBox check;

        Row(Context context, boolean checkable) {
            int pad = dp(context, 10);
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            letter = new TextView(context);
            letter.setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE8));
            letter.setTextColor(Color.rgb(0x66, 0x66, 0x66));
            letter.setPadding(pad, pad / 2, pad, pad / 2);
            root.addView(letter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setPadding(pad, pad, pad, pad);
            name = new TextView(context);
            name.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            line.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (checkable) {
                check = new CheckBox(context);
                check.setFocusable(false);
                line.addView(check, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                check = null;
            }
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setTag(this);
        }

        private static int dp(Context context, int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    context.getResources().getDisplayMetrics());
        }
    }
}
