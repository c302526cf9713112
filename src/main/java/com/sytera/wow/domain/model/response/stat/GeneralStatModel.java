/*
 * One vegetable's statistics for arrivals, cost, sales, average price, own production, sales-point
 * stock and loss, and cold-store stock and pending shipments. All are doubles filled by the
 * caller; the class computes nothing itself.
 */
package com.sytera.wow.domain.model.response.stat;

import java.util.Date;

public class GeneralStatModel {
    public String vegetable;//蔬菜名称
    public double arrivals;//加工后的本月到货/jw
    public double cost;//加工后的成本/ch/(1+jd)
    public double sales;//已售/xs
    public double salePrice;//均价/jj
    public double zc;//自产
    public double posStock;//网点库存/ch-cs-xs
    public double posLoss;//网点损耗/js
    public double nextArrivals;//跟单、跟车的未到货数量
    public double saleTotal;//总售
    public double csStock;//冷库库存/cs
    public double csShipment;//冷库待出数量(待跟单但还没有到货的数量，在下个月的待到货的基础上扣除)
    public static class Item {
        public Date date;
        public double amount;
    }
}
