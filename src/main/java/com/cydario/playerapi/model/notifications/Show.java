package com.cydario.playerapi.model.notifications;

import com.cydario.playerapi.model.entities.CydarioEntity;

import java.util.ArrayList;

/**
 * A show's latest episodes as V2 {@code channels/{id}/latest} returns them.
 */
public class Show {
    private String id;
    private String name;
    private ArrayList<CydarioEntity> acasts;

    public ArrayList<CydarioEntity> getAcasts() {
        return acasts;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
