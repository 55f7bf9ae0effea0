package app.json;

import java.util.ArrayList;

/**
 * EntityConverter reads field b of a new instance to parse string lists.
 */
public final class StringListType extends e2.f.e.b0.a<ArrayList<String>> {
}
