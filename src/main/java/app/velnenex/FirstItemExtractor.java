/*
 * Maps a list to a one-item Observable holding its first element.
 */
package app.velnenex;

import java.util.ArrayList;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FirstItemExtractor<T, R> implements Function {
	public static final FirstItemExtractor INSTANCE = new FirstItemExtractor<>();

	@Override
	public Object apply(Object obj) {
		ArrayList arrayList = (ArrayList) obj;
		Intrinsics.checkNotNullParameter(arrayList, "list");
		// An empty list throws IndexOutOfBoundsException, and a null first element makes just
		// throw NullPointerException.
		return Observable.just(arrayList.get(0));
	}
}
