/*
 * Checked exception type with no members beyond the implicit default constructor.
 */
package com.cydario.app.utils.token;

public class Base64DecoderException extends Exception {
    private static final long serialVersionUID = 1;
}
