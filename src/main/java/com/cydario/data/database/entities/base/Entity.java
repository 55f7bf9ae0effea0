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

    /**
     * Entities of the same type with the same id are equal: the callers look an entity up in a
     * list by a new one made from its id, or replace the stored copy of an episode. An entity
     * without an id equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Entity)) {
            return false;
        }
        Entity other = (Entity) obj;
        return id != null && id.equals(other.id) && getType() == other.getType();
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public enum Type {
        Episode,
        Channel,
        Category,
        ShowMore,
        Other
    }
}
