/*
 * Holds four boxed totals in a Serializable class; being Double, each stays null when unset rather
 * than defaulting to 0.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;

import java.io.Serializable;

public class ColdStorageCashFlowEntity extends EntityBase implements Serializable {

    /**
     * jh_total : 123.45
     * zf_total : 23456.78
     * tx_total : 34567.89
     * remain : 123456.78
     */

    public Double jh_total;
    public Double zf_total;
    public Double tx_total;
    public Double remain;
}
