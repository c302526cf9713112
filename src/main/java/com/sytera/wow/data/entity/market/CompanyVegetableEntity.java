/*
 * Public fields only, with no logic: a count plus a vegdata list of CompanyVegetableModel entries.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.stat.CompanyVegetableModel;

import java.util.List;

/**
 * 公区蔬菜信息实体类
 */

public class CompanyVegetableEntity extends EntityBase {
    public int count;

    public List<CompanyVegetableModel> vegdata;
}
