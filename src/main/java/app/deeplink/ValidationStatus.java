/*
 * Value pair recording whether the age field and the gender field each passed validation, with
 * equals, hashCode and toString over both flags.
 */
package app.deeplink;

public final class ValidationStatus {
    public final boolean validAge;
    public final boolean validGender;

    public ValidationStatus(boolean validAge, boolean validGender) {
        this.validAge = validAge;
        this.validGender = validGender;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValidationStatus) {
                ValidationStatus validationStatus = (ValidationStatus) obj;
                if (this.validAge == validationStatus.validAge && this.validGender == validationStatus.validGender) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four flag combinations hash to distinct values. For example, validAge true and
        // validGender false gives 1 * 31 + 0 = 31; the others give 0, 1 and 32.
        int i = (this.validAge ? 1 : 0) * 31;
        return i + (this.validGender ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ValidationStatus(validAge=");
        sb.append(this.validAge);
        sb.append(", validGender=");
        sb.append(this.validGender);
        sb.append(")");
        return sb.toString();
    }
}
