/*
 * Throwable that carries only an integer status code, in code.
 */
package app.dialogs;

public final class StatusException extends Throwable {
    public final int code;

    public StatusException(int code) {
        this.code = code;
    }
}
