/*
 * Extends EntityBase with one public list of DayJournalModel rows; it is null until assigned.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.DayJournalModel;

import java.util.List;

/**
 * 功能描述：日记帐返回实体类
 */
public class DayJournalEntity extends EntityBase {
    public List<DayJournalModel> data;
}
