/*
 * Wraps a list of LandInfo domain objects under the data key.
 */
package com.sytera.wow.data.entity.plant;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.plant.LandInfo;

import java.util.List;

//地块信息返回的实体
public class LandInfoEntity extends EntityBase {

    public List<LandInfo> data;

}
