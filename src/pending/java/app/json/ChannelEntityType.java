package app.json;

import com.cydario.data.database.entities.ChannelEntity;

/**
 * EntityConverter reads field b of a new instance to parse channels.
 */
public final class ChannelEntityType extends e2.f.e.b0.a<ChannelEntity> {
}
