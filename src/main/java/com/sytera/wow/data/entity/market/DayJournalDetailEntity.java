/*
 * Extends EntityBase with one public list of DayJournalDetailModel rows; the list is null until
 * assigned.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.DayJournalDetailModel;

import java.util.List;

/**
 * 功能描述：日记帐明细列表返回实体类
 */
public class DayJournalDetailEntity extends EntityBase {
    public List<DayJournalDetailModel> data;
}
