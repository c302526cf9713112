/*
 * Receives one extras model; unlike the other stat views, it declares no request getter.
 */
package com.sytera.wow.view.stat;

import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.view.DataLoadView;

public interface ExtrasExpensesStatView extends DataLoadView {
    void loadExtras(ExtrasModel extras);
}
