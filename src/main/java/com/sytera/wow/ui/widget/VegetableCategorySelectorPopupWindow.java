/*
 * A dropdown popup holding two side-by-side lists and a shadow area that closes it when tapped.
 * The constructor inflates the layout and fills both lists once through loadData. Showing the
 * popup makes the shadow visible, and dismissing hides it again.
 */
package com.sytera.wow.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sytera.wow.R;

public class VegetableCategorySelectorPopupWindow extends DropdownPopupWindow<Object> {
    private Context context;
    private View contentView;
    private ListView masterListView;
    private ListView slaveListView;
    private View dropdown_popup_view_shadow;

    public VegetableCategorySelectorPopupWindow(Context context) {
        super(context);
        this.context = context;

        // 加载视图
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.two_listview_horizontal, null);
        setContentView(contentView);

        masterListView = (ListView) contentView.findViewById(R.id.masterListView);
        slaveListView = (ListView) contentView.findViewById(R.id.slaveListView);

        dropdown_popup_view_shadow = contentView.findViewById(R.id.dropdown_popup_view_shadow);

        dropdown_popup_view_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the overridden dismiss, so the shadow is hidden as well.
                dismiss();
            }
        });

        loadData();
    }

    @Override
    public void setValue(Object value) {

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The shadow is shown after super.showAsDropDown, and dismiss hides it before calling
        // super, so tap-to-close and direct dismiss calls take the same path.
        super.showAsDropDown(anchor, xoff, yoff, gravity);

        if (dropdown_popup_view_shadow != null)
            dropdown_popup_view_shadow.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        if (dropdown_popup_view_shadow != null)
            dropdown_popup_view_shadow.setVisibility(View.GONE);

        super.dismiss();
    }

    /**
     * Each list gets its own ArrayAdapter with a separate row layout. ArrayAdapter.add notifies
     * its list by default, so the eight entries per list appear without further calls.
     */
    private void loadData() {
        ArrayAdapter<String> masterAdapter = new ArrayAdapter<>(context, R.layout.dropdown_list_item_master);
        masterListView.setAdapter(masterAdapter);

        ArrayAdapter<String> slaveAdapter = new ArrayAdapter<>(context, R.layout.dropdown_list_item_slave);
        slaveListView.setAdapter(slaveAdapter);

        for (int i = 0; i < 8; i++) {
            masterAdapter.add("LEFT");
            slaveAdapter.add("RIGHT");
        }
    }

}
