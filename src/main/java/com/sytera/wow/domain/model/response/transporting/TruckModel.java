package com.sytera.wow.domain.model.response.transporting;

/**
 * <pre>
 *     desc   : 车辆信息
 * </pre>
 */
public class TruckModel {

    /**
     * Type of the hcdata field in both transporting models.
     */
    public String hc_guid;
    public String plate;
}
