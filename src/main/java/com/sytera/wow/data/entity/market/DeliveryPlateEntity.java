/*
 * Extends EntityBase with one public list of PlateInfoModel rows; the reference defaults to null.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.PlateInfoModel;

import java.util.List;

/**
 * 功能描述：配送点车牌信息实体类
 */
public class DeliveryPlateEntity extends EntityBase {
    public List<PlateInfoModel> data;
}
