package app.json;

import com.cydario.data.database.entities.AggregatedRating;

/**
 * EntityConverter reads field b of a new instance to parse ratings.
 */
public final class AggregatedRatingType extends e2.f.e.b0.a<AggregatedRating> {
}
