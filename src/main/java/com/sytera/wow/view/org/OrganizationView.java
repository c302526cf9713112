/*
 * Organization list contract: it supplies a GetOrganizationListRequest and accepts the loaded
 * OrganizationLiteModel list.
 */
package com.sytera.wow.view.org;

import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface OrganizationView extends DataLoadView {
    void loadOrganizationList(List<OrganizationLiteModel> data);

    /**
     * The same request type that VendorOrderCreateView supplies.
     */
    GetOrganizationListRequest getOrganizationListRequest();
}
