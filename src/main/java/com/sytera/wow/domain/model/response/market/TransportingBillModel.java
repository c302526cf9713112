/*
 * Transport bill header keyed by lkyd_id, whose toString returns BillsNum so string conversion
 * shows that value.
 */
package com.sytera.wow.domain.model.response.market;

import java.util.Date;

// 运单
public class TransportingBillModel {
    public int lkyd_id;
    public String BillsNum;
    public Date Date;
    public String lk_guid;

    @Override
    public String toString() {
        return BillsNum;
    }
}
