/*
 * Whether an information entry is being created or modified.
 */
package com.sytera.wow.ui.bean;

public enum InformationEditType {

    CREATE,
    MODIFY
}
