package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.TransportingBillModel;

import java.util.List;

/**
 * 功能描述：转运清单返回数据
 */
public class TransportingBillEntity extends EntityBase {
   /**
   * data
   */
   public List<TransportingBillModel> data;
}
