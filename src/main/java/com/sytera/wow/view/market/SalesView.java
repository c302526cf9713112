/*
 * Sales-note entry contract that reports adding a note, with its condition, and declares two
 * separate update methods.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.view.DataLoadView;

public interface SalesView extends DataLoadView {
    void  addSalesNote(boolean isSuccess,AddSalesNoteCondition condition);

    /**
     * Distinct from UpdateSalesNote below because Java names are case-sensitive; this one takes a
     * client condition and no flag.
     */
    void updateSalesNote(AddSalesClientCondition condition);

    void UpdateSalesNote(boolean isSuccess);
}
