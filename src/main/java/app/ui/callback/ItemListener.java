/*
 * Empty interface with no methods; implementers take on no obligations.
 */
package app.ui.callback;

public interface ItemListener {
}
