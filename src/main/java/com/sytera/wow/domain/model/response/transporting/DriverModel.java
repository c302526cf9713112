/*
 * Plain holder of one driver's usr_guid, mobile and usr_name strings, with no checks.
 */
package com.sytera.wow.domain.model.response.transporting;

/**
 * <pre>
 *     desc   : 一次运送车次中的司机信息,包括主驾上司和附加司机信息
 * </pre>
 */
public class DriverModel {

    public String usr_guid;
    public String mobile;
    public String usr_name;
}
