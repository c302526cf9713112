/*
 * Module entry holding an image resource, a label and a navigation id; the constructor leaves id
 * null.
 */
package com.sytera.wow.ui.bean;

public class ModuleItem {

    public int imageRes;
    public String content;
    public int navigationId;
    public String id;

    public ModuleItem(
            int imageRes,
            String content,
           int navigationId
           ) {
        this.imageRes = imageRes;
        this.content = content;
        this.navigationId = navigationId;
    }
}
