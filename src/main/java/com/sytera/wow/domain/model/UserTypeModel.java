package com.sytera.wow.domain.model;

/**
 * A user type: the id stored as UserModel.userType and the name shown for it.
 */
public class UserTypeModel {
    private int id;
    private String name;

    public static UserTypeModel create(int id, String name) {
        UserTypeModel model = new UserTypeModel();
        model.id = id;
        model.name = name;
        return model;
    }

    public int getId() {
        return id;
    }

    /**
     * The name, as the spinners that list user types show it.
     */
    @Override
    public String toString() {
        return name;
    }
}
