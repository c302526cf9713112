/*
 * Money total between src_name and dst_name.
 */
package com.sytera.wow.domain.model.response.market;

public class TransferStatModel {
    public String src_name;
    public String dst_name;
    public double money;
}
