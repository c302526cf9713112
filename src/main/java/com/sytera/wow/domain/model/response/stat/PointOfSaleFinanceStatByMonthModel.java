/*
 * Monthly finance for a sales point: the surplus carried in and the surplus left, sales income and
 * logistics payable, with lists of named expenses and dated remittances.
 */
package com.sytera.wow.domain.model.response.stat;

import java.util.List;

public class PointOfSaleFinanceStatByMonthModel {
    /*
    * 网点财务统计
    * */
    public double lastSurplus;//上月结余
    public double thisSurplus;//本月剩余款
    public double sales;//销售收入
    public double transport;//网点应付物流费
    public List<Expenses> expenses;
    public List<Remits> remits;

    public static class Expenses {
        public String name;
        public double money;
    }

    public static class Remits {
        public double money;
        /**
         * The remittance date is kept as a String, not as a Date.
         */
        public String date;
    }
}
