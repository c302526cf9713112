/*
 * Runs Saripaar validation over EditText fields that subclasses register, and marks each failure
 * on its field. The Validator is created in the constructor with this fragment as its listener.
 * Subclasses attach rules with the add methods, and validate() runs them. Results arrive in the
 * two listener callbacks, and the success callback does nothing here.
 */
package com.sytera.wow.ui.fragment;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.sytera.wow.ui.bean.validationrule.ShortDateValidateRule;
import com.sytera.wow.ui.bean.validationrule.TelValidateRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public abstract class ValidationFragment extends Fragment implements Validator.ValidationListener {
    private Validator validator;

    public ValidationFragment() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onValidationSucceeded() {
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        boolean focus = false;
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getContext());
            // Every view given to the validator must be an EditText, or this cast throws.
            EditText editText = (EditText) error.getView();
            editText.setError(message);
            // Only the first failed field takes focus, but each failed field still shows its
            // collated error text.
            if (!focus) {
                editText.requestFocus();
                focus = true;
            }
        }
    }

    public void validate() {
        validator.validate();
    }

    protected void addDateValidateRule(EditText editText) {
        validator.put(editText, new ShortDateValidateRule());
    }

    protected void addTelValidateRule(EditText editText) {
        validator.put(editText, new TelValidateRule());
    }
}
