/*
 * Response model that adds a VehiclePoolDetail payload, held in the public detail field, to the
 * InformationDetailModel fields.
 */
package com.sytera.wow.domain.model.response.info.detail;

import com.sytera.wow.domain.model.common.info.VehiclePoolDetail;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;

public class VehiclePoolModel extends InformationDetailModel {
    public VehiclePoolDetail detail;
}
