package com.sytera.wow.domain.model;

/**
 * One function (a tile of the menus): its icon resource, name, id and the id of the function
 * group it belongs to (0 when it has none).
 */
public class FunctionModel {
    private int icon;
    private String name;
    private int id;
    private int parentId;

    public FunctionModel(int icon, String name, int id) {
        this(icon, name, id, 0);
    }

    public FunctionModel(int icon, String name, int id, int parentId) {
        this.icon = icon;
        this.name = name;
        this.id = id;
        this.parentId = parentId;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }
}
