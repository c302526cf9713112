/*
 * Serializable holder for one resource's guid, name, type and function-set string.
 */
package com.sytera.wow.domain.model.response.org;

import java.io.Serializable;

public class ResourceModel implements Serializable{
    public String res_guid;
    public String res_name;
    public String res_type;
    public String funcset;
}
