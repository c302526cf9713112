/*
 * Holds a boxed count and two ProfitStatModel lists, data and sum, of the same model type.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.stat.ProfitStatModel;

import java.util.List;

public class ProfitInfoEntity extends EntityBase {

    public Integer count;
    public List<ProfitStatModel> data;
    public List<ProfitStatModel> sum;
}
