package com.sytera.wow.domain.model.response.plant;

import java.io.Serializable;

public class LandInfo implements Serializable{
    public int landid;
    public String landname;
    public int zoneid;//地块所在分区
    /**
     * Holds the multiplier itself, one of 1, 10, 100 or 1000, not an exponent.
     */
    public int exceed;//倍数，1/10/100/1000倍
    /**
     * This is an int flag; only 1 (idle) and 0 (planted) are defined.
     */
    public int free;//是否空闲，1表示空闲，0表示种植中
    public String landcoordinate;
    public String village;//市区级乡镇/村
    public String district;//县级区
    public String city;//地级州市
    public String province;//省级区
    public double estisize;//土地总的预估有效使用面积。
    public double calcsize;//地块按坐标计算GPS面积，以平方米为单位。
    public double plantsize;//地块总的有效面积，以平方米为单位。
    public double longitude;//土地中心经度，百度地图坐标
    public double latitude;//土地中心纬度
    public String note;//备注
}
