/*
 * Holds one district's id, level, name and pinyin forms, and is Serializable.
 */
package com.sytera.wow.domain.model.response.basic;

import java.io.Serializable;

public class DistrictModel implements Serializable {
    //地区ID
    public int districtId;
    //地区级别
    public int level;
    //地区拼音
    public String pinyin;
    //地区拼音缩写
    public String firstChars;
    //地区名称
    public String districtName;

    /**
     * Only the id and name are set here. level stays 0 and both pinyin fields stay null.
     */
    public DistrictModel(int districtId, String districtName) {
        this.districtId = districtId;
        this.districtName = districtName;
    }
}
