/*
 * Response model that adds a BuyVegetableDetail payload, held in the public detail field, to the
 * InformationDetailModel fields.
 */
package com.sytera.wow.domain.model.response.info.detail;

import com.sytera.wow.domain.model.common.info.BuyVegetableDetail;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;

public class BuyVegetableModel extends InformationDetailModel {
    public BuyVegetableDetail detail;
}
