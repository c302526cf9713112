package com.sytera.wow.domain.model.response.plant;

import java.io.Serializable;
import java.util.Date;

public class GrowingInfo implements Serializable{
    public int growthid;
    public int landid;
    public String vegename;
    public int vegeid;
    public Date growthtime;//数据时间。
    public int growthstatus;//蔬菜生长状态，0-未种，1-刚种，2-饱和，3-成长，4-采收，5-错过
    /**
     * This is the planted area in 亩, not a weight or a count.
     */
    public double growthsize;//蔬菜种植面积，单位亩。
    public String note;
}
