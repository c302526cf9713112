package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;

//冷库的车辆出车次数实体输入信息
public class ColdStorageVehicleTripEntity extends EntityBase {

    /**
     * count : 0
     */

    public int count;
}
