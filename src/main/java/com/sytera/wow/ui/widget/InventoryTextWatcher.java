package com.sytera.wow.ui.widget;

import android.text.TextWatcher;

/**
 * TextWatcher that carries the objects of the row it watches (its holder and its item), so a
 * watcher on a recycled row can tell which item it was made for.
 */
public abstract class InventoryTextWatcher implements TextWatcher {

    private final Object[] inventoryItem;

    public InventoryTextWatcher(Object[] inventoryItem) {
        this.inventoryItem = inventoryItem;
    }

    public Object[] getInventoryItem() {
        return inventoryItem;
    }
}
