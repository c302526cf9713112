/*
 * Organization management contract: it supplies a detail request, receives the loaded detail, and
 * takes register, update and remove calls that each pass a condition rather than a success flag.
 */
package com.sytera.wow.view.org;

import com.sytera.wow.domain.model.request.org.GetOrganizationDetailRequest;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;
import com.sytera.wow.domain.model.request.org.RemoveOrganizationCondition;
import com.sytera.wow.domain.model.response.org.OrganizationDetailModel;
import com.sytera.wow.view.DataLoadView;

public interface OrganizationManageView extends DataLoadView {
    void RegisterOrganization(RegisterOrganizationCondition condition);

    GetOrganizationDetailRequest getDetailRequest();

    void loadOrganizationDetail(OrganizationDetailModel organization);

    /**
     * Reuses RegisterOrganizationCondition, so register and update carry the same fields.
     */
    void updateOrganization(RegisterOrganizationCondition condition);

    void removeOrganization(RemoveOrganizationCondition condition);
}
