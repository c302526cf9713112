/*
 * Response model that adds a ColdStorageFindDetail payload, held in the public detail field, to
 * the InformationDetailModel fields.
 */
package com.sytera.wow.domain.model.response.info.detail;

import com.sytera.wow.domain.model.common.info.ColdStorageFindDetail;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;

public class ColdStorageFindModel extends InformationDetailModel {
    public ColdStorageFindDetail detail;
}
