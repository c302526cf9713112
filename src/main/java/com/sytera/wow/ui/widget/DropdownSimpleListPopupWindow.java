/*
 * Shows a dropdown popup whose list shows each element of a supplied array by its toString text.
 * Tapping a row dismisses the popup and then passes that row's item to onSelected, inherited from
 * DropdownPopupWindow; tapping the shadow area only dismisses. setValue marks as checked the rows
 * whose item equals the given value.
 */
package com.sytera.wow.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sytera.wow.R;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;

public class DropdownSimpleListPopupWindow<T> extends DropdownPopupWindow<T> {
    private Context context;
    private ListView listView;
    private View shadowView;
    private UniversalAdapter<T> adapter;

    public DropdownSimpleListPopupWindow(Context context, Object[] data) {
        super(context);

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.ddm_simple_list_1, null);
        setContentView(contentView);

        listView = (ListView) contentView.findViewById(R.id.listView);

        shadowView = contentView.findViewById(R.id.shadow);
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter is built raw, so the Object[] elements come back through adapter.getItem
        // typed as T. Rows show item.toString(), so a null element throws when its row is bound.
        adapter = new UniversalAdapter(context, R.layout.checked_text_view_1, data) {
            @Override
            public void convert(ViewHolder holder, Object item) {
                holder.setText(R.id.textView, item.toString());
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // Dismissal runs before the callback, so the selection handler runs after the
                // popup has begun closing.
                onSelected(adapter.getItem(position));
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Every row is compared, so with duplicate values each matching row gets setItemChecked.
        // Rows that don't match are left as they were, not cleared.
        for (int i = 0; i < adapter.getData().size(); i++) {
            T temp = adapter.getItem(i);
            if (temp.equals(value))
                listView.setItemChecked(i, true);
        }
    }
}
