/*
 * Gson TypeToken subclass carrying the AggregatedRating type for parsing in EntityConverter.
 */
package app.json;

import com.cydario.data.database.entities.AggregatedRating;
import com.google.gson.reflect.TypeToken;

public final class AggregatedRatingType extends TypeToken<AggregatedRating> {
}
