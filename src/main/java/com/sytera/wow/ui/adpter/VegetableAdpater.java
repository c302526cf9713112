/*
 * Binds each VegetableItem to a list row, showing its name, unit price, amount and total cost.
 */
package com.sytera.wow.ui.adpter;

import android.content.Context;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.response.basic.VegetableItem;

import java.util.List;

public class VegetableAdpater extends UniversalAdapter<VegetableItem> {

    public VegetableAdpater(Context context, int layoutId, List<VegetableItem> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, VegetableItem item) {
        // Both prices use the value_money format string and the amount uses value_amount, read
        // from the inherited context's resources on every bind.
        holder.setText(R.id.tv_vegetableName,item.vegname)
                .setText(R.id.tv_unitPrice,String.format(context.getResources().getString(R.string.value_money),item.unitcost))
                .setText(R.id.tv_count,String.format(context.getResources().getString(R.string.value_amount),item.amount))
                .setText(R.id.tv_totalPrice,String.format(context.getResources().getString(R.string.value_money),item.totalcost));
    }
}
