/*
 * Declares no methods; ContentFragment implements it without gaining any members.
 */
package app.home.content;

public interface ContentListener {
}
