/*
 * Per-vegetable ordering configuration holding roughweight, packweight, kgAmount, an editable
 * amount, kc_amount and the dated jd_data entries.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;
import java.util.List;

public class OrderGoodsConfigModel implements Serializable {
    public String vegname;
    public double roughweight;
    public double packweight;
    public double kgAmount;
    public double editAmount;

    public double kc_amount;
    public List<JDItem> jd_data;

    /**
     * Non-static inner class, so each instance belongs to an enclosing model; it pairs jd_date
     * with jd_amount.
     */
    public class JDItem implements Serializable {
        public String jd_date;
        public double jd_amount;
    }

}
