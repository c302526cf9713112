/*
 * Three corporation kinds, compared by constant in declaration order.
 */
package com.sytera.wow.ui.bean;

public enum CorpType {

    ColdStorage,
    Distributor,
    PlantFactory
}
