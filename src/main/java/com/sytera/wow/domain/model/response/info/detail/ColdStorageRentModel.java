/*
 * Response model that adds a ColdStorageRentDetail payload, held in the public detail field, to
 * the InformationDetailModel fields.
 */
package com.sytera.wow.domain.model.response.info.detail;

import com.sytera.wow.domain.model.common.info.ColdStorageRentDetail;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;

public class ColdStorageRentModel extends InformationDetailModel {
    public ColdStorageRentDetail detail;
}
