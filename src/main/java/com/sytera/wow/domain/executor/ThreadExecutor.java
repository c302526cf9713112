/*
 * Adds nothing to Executor; use cases here accept it as a distinct type for their base class.
 */
package com.sytera.wow.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
