/*
 * Serializable client summary holding contact details, the last payment and its time, the
 * outstanding debt and the openorder count.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;
import java.util.Date;

public class ForwardingClientModel implements Serializable {
    public String mobile;
    public String name;
    public double lastpay;
    public Date lastpay_time;
    public double debt;
    public int openorder;
}
