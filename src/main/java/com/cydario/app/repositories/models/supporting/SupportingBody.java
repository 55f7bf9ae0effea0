/*
 * Wraps the given tokens in a Supporting instance, which is the body's only field.
 */
package com.cydario.app.repositories.models.supporting;

import com.cydario.base.interfaces.user.Token;

import java.util.ArrayList;

public class SupportingBody {

    private Supporting supporting;

    public SupportingBody(ArrayList<Token> tokens) {

        supporting = new Supporting(tokens);
    }
}
