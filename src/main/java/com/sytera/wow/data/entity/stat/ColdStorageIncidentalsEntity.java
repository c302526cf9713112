/*
 * Holds a boxed count with two domain-model lists, detail and general, each of a different model
 * type.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.stat.ColdStorageIncidentalsDetailModel;
import com.sytera.wow.domain.model.response.stat.ColdStorageIncidentalsModel;

import java.util.List;

//冷库部分月份统计杂费信息
public class ColdStorageIncidentalsEntity extends EntityBase {
    public Integer count;

    public List<ColdStorageIncidentalsDetailModel> detail;
    public List<ColdStorageIncidentalsModel> general;
}
