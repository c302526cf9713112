/*
 * Binds the list-loading view to sales notes queried with GetSalesNoteResultCondition, and adds
 * three per-note actions: delete, confirm and return.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.ConfirmSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.GetSalesNoteResultCondition;
import com.sytera.wow.domain.model.request.market.ReturnSalesNoteCondition;
import com.sytera.wow.domain.model.response.market.SalesNoteModel;
import com.sytera.wow.view.LoadListView;

public interface SalesManageView extends LoadListView<SalesNoteModel, GetSalesNoteResultCondition> {

    /**
     * Unlike the other two actions, delete takes only the sales id and no success flag.
     */
    void deleteSalesNote(int salesId);

    void confirmSalesNote(boolean isSuccess,ConfirmSalesNoteCondition condition);

    /**
     * Confirm and return each pass back their own condition type along with the flag.
     */
    void returnSalesNote(boolean isSuccess, ReturnSalesNoteCondition condition);

}
