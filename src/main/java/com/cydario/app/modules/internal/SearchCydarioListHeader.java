package com.cydario.app.modules.internal;

import com.cydario.data.database.entities.CydarioEntity;

/**
 * Subtype of CydarioEntity that adds no state. Only its class sets it apart.
 */
public class SearchCydarioListHeader extends CydarioEntity {
}
