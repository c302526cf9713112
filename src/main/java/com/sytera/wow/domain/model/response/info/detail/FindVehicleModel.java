/*
 * Response model that adds a FindVehicleDetail payload, held in the public detail field, to the
 * InformationDetailModel fields.
 */
package com.sytera.wow.domain.model.response.info.detail;

import com.sytera.wow.domain.model.common.info.FindVehicleDetail;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;

public class FindVehicleModel extends InformationDetailModel {
    public FindVehicleDetail detail;
}
