/*
 * Extends EntityBase with one public list of ForwardingClientModel rows and no count; the list
 * defaults to null.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.ForwardingClientModel;

import java.util.List;

/**
 * 功能描述：转运/公区业务出货客户返回实体类
 */
public class ForwardingClientEntity extends EntityBase {
    public List<ForwardingClientModel> data;
}
