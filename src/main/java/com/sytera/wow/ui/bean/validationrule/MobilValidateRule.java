/*
 * Checks an EditText against Validation.isMobile after trimming. Empty input fails on its own
 * path, so getMessage can return the required message instead of the invalid one.
 */
package com.sytera.wow.ui.bean.validationrule;

import android.content.Context;
import android.widget.EditText;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.mobsandgeeks.saripaar.QuickRule;

public class MobilValidateRule extends QuickRule<EditText> {
    /**
     * Set by each isValid call and read by getMessage, so the message always reflects the last
     * check run on this instance.
     */
    boolean isEmptyOrNull = false;
    @Override
    public boolean isValid(EditText view) {
        String input = view.getText().toString().trim();
        if(Validation.isNullOrEmpty(input))
        {
            isEmptyOrNull = true;
            return false;
        }
        isEmptyOrNull = false;
        return Validation.isMobile(input);
    }

    @Override
    public String getMessage(Context context) {
        return isEmptyOrNull ? context.getString(R.string.validation_required) : context.getString(R.string.validation_mobil_invalid);
    }
}
