/*
 * Pairs an underlying exception with a text message describing the error.
 */
package com.sytera.wow.domain.exception;

public interface ErrorBundle {
  Exception getException();

  String getErrorMessage();
}
