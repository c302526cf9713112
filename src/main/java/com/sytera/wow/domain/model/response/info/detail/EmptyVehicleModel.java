/*
 * Response model that adds a VehicleSourceDetail payload to the InformationDetailModel fields,
 * even though the class is named for empty vehicles.
 */
package com.sytera.wow.domain.model.response.info.detail;

import com.sytera.wow.domain.model.common.info.VehicleSourceDetail;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;

public class EmptyVehicleModel extends InformationDetailModel {
    public VehicleSourceDetail detail;
}
