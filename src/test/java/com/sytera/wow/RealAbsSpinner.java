package com.sytera.wow;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;

/**
 * Takes the place of Robolectric's AbsSpinner shadow, whose setSelection calls the selection
 * listener at once (with no view), even from onCreate; with no methods of its own, the framework's
 * AbsSpinner runs and reports the selection on the next layout, as a device does.
 */
@Implements(AbsSpinner.class)
public class RealAbsSpinner extends ShadowAdapterView {
}
