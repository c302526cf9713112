/*
 * Shared fields for the paged information list requests; subclasses supply jsonString and choose
 * the JSON keys.
 */
package com.sytera.wow.domain.model.request.info;

import com.sytera.wow.domain.model.request.Json;

public abstract class GetInformationListRequestBase implements Json {
    public String userId;
    public int category;
    public int skip;
    public int take;
}
