package com.cydario.data.database.entities.base;

import java.util.UUID;

/**
 * Base of everything a list module shows: entities, module children and the modules themselves.
 * Java callers use it raw; Kotlin writes it as {@code Model<*>}.
 */
public abstract class Model<T> {

    protected String id;

    /**
     * Tells apart the objects of one screen, also those that share an id (the same episode in two
     * modules). Made anew for each object and never serialized.
     */
    private final transient String localId = UUID.randomUUID().toString();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalId() {
        return localId;
    }

    /**
     * Whether the model holds what it needs to be shown. Modules drop children that fail.
     */
    public boolean validate() {
        return true;
    }
}
