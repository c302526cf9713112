/*
 * Takes a Double from getPurplusNote and success flags for two note writes.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.view.DataLoadView;

public interface SalesCostMainView extends DataLoadView {
    void getPurplusNote(Double note);

    void addIncidentalNote(boolean isSuccess);

     void updatePurplusNote(boolean isSuccess);
}
