package com.sytera.wow.domain.model.response.stat;

import java.util.List;

public class PointOfSaleStatModel {
    /*
    * 网点按自然月统计的蔬菜信息
    * */
    public String vegetable;//蔬菜名称
    public double price;//均价/jj
    public double cost;//加工后的成本/ch/(1+jd)
    public double arrivals;//加工后的本月到货/jw
    public double totalprice;//加工后的本月到货
    public double sales;//已售/xs
    public double loss;//损耗/js
    /**
     * stock is ch - cs - xs, e.g. 400 - 100 - 250 = 50.
     */
    public double stock;//当前库存/ch-cs-xs
    public double zc;//自产
    public double jd;//decimal，实际毛利率

    /**
     * Days without changes are left out, so a missing date means nothing changed on that day.
     */
    public List<Item> items;//按日统计，<=30项内容，只包含有变动的天

    public static class Item{
        public String date;
        public double arrivals;
    }
}
