package com.cydario.app.repositories.models.supporting;

import com.cydario.base.interfaces.user.Token;

import java.util.ArrayList;

/**
 * The "supporting" object of a SupportingBody: the user's purchase tokens.
 */
public class Supporting {

    private ArrayList<Token> tokens;

    public Supporting(ArrayList<Token> tokens) {
        this.tokens = tokens;
    }
}
