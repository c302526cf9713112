/*
 * Detail for one date string in which each hcdata entry pairs a DriverInfoModel, held as sjdata,
 * with that entry's VegetableDetailItem lines.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;
import java.util.List;

// 入库详情
public class ReceiveDetailModel implements Serializable {
    public String date;
    public List<DetailModel> hcdata;

    public class DetailModel implements Serializable {
        public DriverInfoModel sjdata;
        public List<VegetableDetailItem> vegdata;
    }

}
