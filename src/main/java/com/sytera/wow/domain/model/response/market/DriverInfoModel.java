package com.sytera.wow.domain.model.response.market;

/**
 * Plate and driver contact, which ReceiveDetailModel embeds as sjdata.
 */
public class DriverInfoModel {
    public String plate;
    public String sj_name;
    public String sj_mobile;
}
