package app.model2;

/**
 * What is shared: a whole episode, or a moment in it.
 */
public enum ContentType {
    EPISODE, MOMENT
}
