/*
 * Declares an empty public class with no fields or methods.
 */
package com.sytera.wow.domain.model.common;

public class test {
}
