/*
 * Response model that adds a SaleVegetableDetail payload, held in the public detail field, to the
 * InformationDetailModel fields.
 */
package com.sytera.wow.domain.model.response.info.detail;

import com.sytera.wow.domain.model.common.info.SaleVegetableDetail;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;

public class SaleVegetableModel extends InformationDetailModel {
    public SaleVegetableDetail detail;
}
