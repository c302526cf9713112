/*
 * Holds per-vegetable rows, each with boxed quantity and cost figures and a nested ch_data array
 * of line items.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;

public class ColdStorageStatEntity extends EntityBase {

    /**
     * count : 2
     * data : [{"vegname":"白菜","kc_amount":4466,"jh_amount":1500,"jh_unitcost":1.8,"jh_totalcost":2700,"ch_count":1,"ch_data":[{"VegetableCfgName":"白菜","PointOrginName":"十里庙","Amount":500,"TotalPrices":1000,"CostUnivalence":2}]},{"vegname":"番茄","kc_amount":5967,"jh_amount":3000,"jh_unitcost":1,"jh_totalcost":3000,"ch_count":1,"ch_data":[{"VegetableCfgName":"番茄","PointOrginName":"十里庙","Amount":300,"TotalPrices":600,"CostUnivalence":2}]}]
     */

    public Integer count;
    public Item[] data;

    public class Item {
        public String vegname;
        public Double kc_amount;
        public Double jh_amount;
        public Double jh_unitcost;
        /**
         * In the sample jh_totalcost equals jh_amount times jh_unitcost, for example 1500 × 1.8 =
         * 2700.
         */
        public Double jh_totalcost;
        public Double ch_count;

        public CHD_Item[] ch_data;

        /**
         * Field names keep the capitalised keys; in the sample TotalPrices = Amount ×
         * CostUnivalence, 500 × 2 = 1000.
         */
        public class CHD_Item {
            public String VegetableCfgName;
            public String PointOrginName;
            public Double Amount;
            public Double TotalPrices;
            public Double CostUnivalence;
        }
    }
}
