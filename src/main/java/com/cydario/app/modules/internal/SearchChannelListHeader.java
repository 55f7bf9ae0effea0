/*
 * Subtype of ChannelEntity that adds no state. Only its class sets it apart.
 */
package com.cydario.app.modules.internal;

import com.cydario.data.database.entities.ChannelEntity;

public class SearchChannelListHeader extends ChannelEntity {
}
