/*
 * Category tree node: subs holds children of the same type, so depth has no fixed limit. subCount
 * is a separate field that nothing here keeps equal to subs.size().
 */
package com.sytera.wow.domain.model.response.vegetable;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 蔬菜品类信息模型
 * </pre>
 */
public class VegetableCategoryModel implements Serializable {
    /**
     * Boxed Long, so a missing id can be null, unlike the int fields.
     */
    public Long id;
    public String name;
    public String avatar;
    public int level;
    public int subCount;
    public List<VegetableCategoryModel> subs;
}
