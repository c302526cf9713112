package com.sytera.wow.domain.model.response;

import com.sytera.wow.domain.model.FunctionModel;

/**
 * A function offered in a choice list, with whether the user has it selected.
 */
public class LnkModel extends FunctionModel {
    private boolean selected;

    public LnkModel(int icon, String name, int id) {
        super(icon, name, id);
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
