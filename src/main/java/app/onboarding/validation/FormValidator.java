/*
 * Checks one form value against the rule chosen by FieldType, shows or clears the error message on
 * the matching widget, and returns the result. Email must match the platform's email pattern. A
 * password needs at least six characters. An age field needs a birth year that is at least 1900,
 * no later than the picker's current year, and at least 17 years back. Gender needs a spinner
 * selection past the first entry.
 */
package app.onboarding.validation;

import android.text.TextUtils;
import android.util.Patterns;

import com.cydario.app.widgets.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.yearpicker.YearPickerDialogFragment;

import java.util.Calendar;

public class FormValidator {

    public MaterialSpinner genderSpinner;
    public String errorMessage;
    public String value;

    public enum FieldType {
        EMAIL,
        PASSWORD,
        AGE,
        GENDER;
    }

    public FormValidator(String value, String message, MaterialSpinner genderSpinner) {
        this.value = value;
        this.errorMessage = message;
        this.genderSpinner = genderSpinner;
    }

    public boolean validate(FieldType validationObject, TextInputLayout inputLayout) {
        boolean isValid = false;
        switch (validationObject) {
            case EMAIL:
                isValid = isEmailValid();
                break;
            case PASSWORD:
                int PASSWORD_LENGTH = 6;
                // For example, "abcde" fails and "abcdef" passes. A null value throws
                // NullPointerException here.
                isValid = value.length() >= PASSWORD_LENGTH;
                break;
            case AGE:
                int MIN_YEAR = 1900;
                int MIN_AGE = 17;

                boolean ageValid = false;
                try {
                    // A null, empty or non-numeric value throws. The catch below swallows it,
                    // leaving ageValid false.
                    int year = Integer.valueOf(value);
                    boolean validMaxYear = year <= YearPickerDialogFragment.currentYear;
                    boolean validMinYear = year >= MIN_YEAR;

                    if (validMaxYear && validMinYear) {
                        if (!TextUtils.isEmpty(value)) {
                            int yearOfBirth = Integer.parseInt(value);

                            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                            // With a calendar year Y, a birth year of Y minus 17 passes and Y
                            // minus 16 fails.
                            ageValid = yearOfBirth <= currentYear - MIN_AGE;
                        }
                    }

                } catch (Exception e) {
                    // no op
                }

                isValid = ageValid;
                break;
            case GENDER:
                // Position 0 counts as no choice.
                isValid = genderSpinner.getSelectedItemPosition() > 0;
                break;
            default:
                break;
        }

        // inputLayout is used only for the three text types, so for GENDER it may be null.
        if (isValid) {
            switch (validationObject) {
                case AGE:
                case EMAIL:
                case PASSWORD:
                    inputLayout.setError(null);
                    break;
                case GENDER:
                    genderSpinner.setError(null);
                    break;
            }
        } else {
            switch (validationObject) {
                case AGE:
                case EMAIL:
                case PASSWORD:
                    inputLayout.setError(errorMessage);
                    break;
                case GENDER:
                    genderSpinner.setError(errorMessage);
                    break;
            }
        }
        return isValid;
    }

    private boolean isEmailValid() {
        return Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }
}
