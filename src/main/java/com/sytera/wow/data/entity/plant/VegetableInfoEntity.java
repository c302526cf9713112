/*
 * Wraps a list of VegetableInfo domain objects under the data key.
 */
package com.sytera.wow.data.entity.plant;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.plant.VegetableInfo;

import java.util.List;

//菜地信息返回的实体
public class VegetableInfoEntity extends EntityBase {

    public List<VegetableInfo> data;

}
