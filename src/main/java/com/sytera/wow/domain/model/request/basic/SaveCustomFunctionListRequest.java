/*
 * Holds a user id and a list of function ids as public fields; it does not implement Json.
 */
package com.sytera.wow.domain.model.request.basic;

import java.util.ArrayList;

public class SaveCustomFunctionListRequest{
    public String userId;
    public ArrayList<Integer> functionIds;
}
