/*
 * Base for sign-in steps that fixes a Type at construction; subclasses pass it to super and
 * getType only reads it.
 */
package com.cydario.app.repositories.models.signin;

public abstract class NextAction {
    private final NextAction.Type type;

    public final NextAction.Type getType() {
        return this.type;
    }

    public NextAction(NextAction.Type type) {
        this.type = type;
    }

    public static enum Type {
        GOOGLE,
        FACEBOOK,
        EMAIL,
        PROFILE;

        private Type() {
        }
    }
}
