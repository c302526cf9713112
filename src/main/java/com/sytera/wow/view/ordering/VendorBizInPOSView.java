/*
 * POS vendor-business contract: it supplies a ByUserRequest, takes the loaded VendorBizAtPOSModel
 * list and has a separate failure hook.
 */
package com.sytera.wow.view.ordering;

import com.sytera.wow.domain.model.request.common.ByUserRequest;
import com.sytera.wow.domain.model.response.ordering.VendorBizAtPOSModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface VendorBizInPOSView extends DataLoadView {

   void load(List<VendorBizAtPOSModel> dataList);

   ByUserRequest getRequest();

    /**
     * Takes no argument, so no error detail reaches the view.
     */
    void loadFailed();
}
