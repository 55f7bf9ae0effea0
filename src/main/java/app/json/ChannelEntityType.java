/*
 * Gson TypeToken subclass carrying the ChannelEntity type for parsing in EntityConverter.
 */
package app.json;

import com.cydario.data.database.entities.ChannelEntity;
import com.google.gson.reflect.TypeToken;

public final class ChannelEntityType extends TypeToken<ChannelEntity> {
}
