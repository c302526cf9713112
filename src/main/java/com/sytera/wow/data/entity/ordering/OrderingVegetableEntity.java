/*
 * Carries a list of per-vegetable rows, each holding a name and two double quantities, under the
 * vegdata key.
 */
package com.sytera.wow.data.entity.ordering;

import com.sytera.wow.data.entity.EntityBase;

import java.util.List;

//有货品的情况下之区资源查询
public class OrderingVegetableEntity extends EntityBase {
    /**
     * vegname : 西兰花
     * kc_amount : 80.06
     * packweight : 20.06
     */

    public List<VegdataEntity> vegdata;

    public static class VegdataEntity {
        public String vegname;
        public double kc_amount;
        public double packweight;
    }
}
