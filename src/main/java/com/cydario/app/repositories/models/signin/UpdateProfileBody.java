/*
 * Profile update body with two shapes: names, year and gender, or consented and year. Fields a
 * constructor doesn't take stay null, and only the second constructor null-checks its arguments.
 */
package com.cydario.app.repositories.models.signin;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfileBody {
    private String firstName;
    private String lastName;
    private String year;
    private String consented;
    private String gender;

    public UpdateProfileBody(String firstName, String lastName, String year, String gender) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.year = year;
        this.gender = gender;
    }

    public UpdateProfileBody(String consented, String year) {
        Intrinsics.checkNotNullParameter(consented, "consented");
        Intrinsics.checkNotNullParameter(year, "year");
        this.consented = consented;
        this.year = year;
    }

}
