/*
 * Gathers what an information detail view shows: a title, labelled name/value rows, image URIs and
 * the source model. Each NameValue carries one of the four int type constants, and the
 * two-argument constructor defaults it to Text.
 */
package com.sytera.wow.ui.bean;

import com.sytera.wow.domain.model.response.info.InformationDetailModel;

import java.util.List;

public class InformationDetailViewModel {

    public String title;
    public List<NameValue> content;
    public List<String> imageUris;
    public InformationDetailModel model;

    public static final int Text = 0;
    public static final int Address = 1;
    public static final int Category = 2;
    public static final int PhoneNumber = 3;

    public static class NameValue {
        public String name;
        public Object value;
        public int type;
        public NameValue(String name, Object value) {
            this(name, value, Text);
        }
        public NameValue(String name, Object value, int type) {
            this.name = name;
            this.value = value;
            this.type = type;
        }
    }
}
