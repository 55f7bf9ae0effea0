package com.cydario.data.database.entities.base;

/**
 * A named item with an id (episode, show, category, show-more tile...), told apart by its type.
 */
public abstract class Entity extends Model {

    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public abstract Type getType();

    public enum Type {
        Episode,
        Channel,
        Category,
        ShowMore,
        Other
    }
}
