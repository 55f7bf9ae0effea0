/*
 * Gson TypeToken subclass carrying the Images type for parsing in EntityConverter.
 */
package app.json;

import com.cydario.data.database.entities.Images;
import com.google.gson.reflect.TypeToken;

public final class ImagesType extends TypeToken<Images> {
}
