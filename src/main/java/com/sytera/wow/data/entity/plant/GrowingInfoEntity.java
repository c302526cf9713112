/*
 * Wraps a list of GrowingInfo domain objects under the data key.
 */
package com.sytera.wow.data.entity.plant;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.plant.GrowingInfo;

import java.util.List;

//蔬菜的详情信息返回的数据
public class GrowingInfoEntity extends EntityBase {

    public List<GrowingInfo> data;
}
