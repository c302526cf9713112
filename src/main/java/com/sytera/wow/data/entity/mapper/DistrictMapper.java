/*
 * Turns a district list response into DistrictModel objects, one per item and in the response's
 * order, copying id, name, pinyin initials, full pinyin and level.
 */
package com.sytera.wow.data.entity.mapper;

import com.sytera.wow.data.entity.basic.DistrictEntity;
import com.sytera.wow.domain.model.response.basic.DistrictModel;

import java.util.ArrayList;
import java.util.List;

public final class DistrictMapper {
    /**
     * 转换Json实体对象为目标模型
     */
    public List<DistrictModel> mapToModels(DistrictEntity src) {
        List<DistrictModel> districts = new ArrayList<>();
        // src.data must not be null, because the loop does not check it.
        for (DistrictEntity.Item item : src.data) {
            DistrictModel district = new DistrictModel(item.zoneid, item.zonename);
            district.firstChars = item.spinyin;
            district.pinyin = item.pinyin;
            district.level = item.level;
            districts.add(district);
        }
        return districts;
    }
}
