package com.sytera.wow.domain.model.response.transporting;

/**
 * <pre>
 *     desc   : 车次运费信息
 *      "hydata": {"totalprice": 1325.0000, "amount": 1750.0000, "imprest": 425.0000 }
 * </pre>
 */
public class FreightModel {

    /**
     * In the example above, totalprice 1325 is amount 1750 minus imprest 425.
     */
    public double totalprice;
    public double amount;
    public double imprest;
}
