/*
 * Detail record for a buy-vegetable listing. It adds a nested Detail to the shared listing fields,
 * and InformationMapper.createBuyVegetable copies that Detail for categories 4 and 5.
 */
package com.sytera.wow.data.entity.info.detail;

public class BuyVegetableEntity extends InformationDetailEntity {

    public Detail detail;

    public class Detail {

        public long cateid;
        public String vegname;
        public int grade;
        public Integer amount;
        public String amount_unit;
        public Double price;
        public String price_unit;
        public Object spec;
    }
}
