package app.json;

import com.cydario.data.database.entities.Images;

/**
 * EntityConverter reads field b of a new instance to parse images.
 */
public final class ImagesType extends e2.f.e.b0.a<Images> {
}
