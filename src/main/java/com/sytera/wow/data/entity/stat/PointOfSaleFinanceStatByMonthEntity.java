/*
 * Holds four money figures plus lists of dated remittances and named expenses; Gson maps each
 * short key onto a readable field through SerializedName.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointOfSaleFinanceStatByMonthEntity extends EntityBase {

    /**
     * money_last : 0
     * money_xs : 6543.843
     * money_dy : 374
     * money_this : 0
     * huikuan : [{"date":"2015-06-08","money":1161.843},{"date":"2015-06-18","money":300},{"date":"2015-06-18","money":1}]
     * feiyong : [{"name":"报损","money":20},{"name":"差旅","money":254},{"name":"陪购","money":45}]
     */

    @SerializedName("money_last")
    public double lastSurplus;
    @SerializedName("money_xs")
    public double sales;
    @SerializedName("money_dy")
    public double transport;
    @SerializedName("money_this")
    public double thisSurplus;
    /**
     * remits and expenses hold repeated entries; the sample has two remits on the same day, so
     * dates need not be unique.
     */
    @SerializedName("huikuan")
    public List<Remits> remits;
    @SerializedName("feiyong")
    public List<Expenses> expenses;

    /**
     * Remits.date stays a String, so no date pattern is involved in reading it.
     */
    public static class Remits {
        /**
         * date : 2015-06-08
         * money : 1161.843
         */

        public String date;
        public double money;
    }

    public static class Expenses {
        /**
         * name : 报损
         * money : 20
         */

        public String name;
        public double money;
    }
}
