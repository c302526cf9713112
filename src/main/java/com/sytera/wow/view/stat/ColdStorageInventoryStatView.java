/*
 * Receives cold-storage inventory rows as a list and supplies an inventory request; like the other
 * stat screens, it extends DataLoadView.
 */
package com.sytera.wow.view.stat;

import com.sytera.wow.domain.model.request.stat.GetColdStorageInventoryRequest;
import com.sytera.wow.domain.model.response.stat.ColdStorageInventoryModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface ColdStorageInventoryStatView extends DataLoadView{
    void loadInventorys(List<ColdStorageInventoryModel> inventories);
    GetColdStorageInventoryRequest getStatRequest();
}
