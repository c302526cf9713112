/*
 * Accepts trimmed EditText text that passes either Validation.isPhone or Validation.isMobile.
 * Empty input is reported through a separate required message.
 */
package com.sytera.wow.ui.bean.validationrule;

import android.content.Context;
import android.widget.EditText;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.mobsandgeeks.saripaar.QuickRule;

public class TelValidateRule extends QuickRule<EditText> {
    /**
     * Carries the outcome of the last isValid into getMessage, so both must run on the same rule
     * instance and in that order.
     */
    boolean isEmptyOrNull = false;

    @Override
    public boolean isValid(EditText view) {
        String input = view.getText().toString().trim();
        if (Validation.isNullOrEmpty(input)) {
            isEmptyOrNull = true;
            return false;
        }
        isEmptyOrNull = false;
        // Passing either check is enough, so a mobile number is accepted here as well as a phone
        // number.
        return Validation.isPhone(input) || Validation.isMobile(input);
    }

    @Override
    public String getMessage(Context context) {
        return isEmptyOrNull ? context.getString(R.string.validation_required) : context.getString(R.string.validation_tel_invalid);
    }
}
