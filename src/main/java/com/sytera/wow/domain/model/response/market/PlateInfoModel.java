/*
 * Serializable plate wrapper whose toString returns plate.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;

public class PlateInfoModel implements Serializable {
    public String plate;

    @Override
    public String toString() {
        return plate;
    }
}
