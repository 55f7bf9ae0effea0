package app.velnenex;

import java.util.ArrayList;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless; the shared INSTANCE serves every caller.
 */
public final class FirstItemExtractor<T, R> implements g2.b.w.d {
	public static final FirstItemExtractor INSTANCE = new FirstItemExtractor<>();

	@Override
	public Object apply(Object obj) {
		ArrayList arrayList = (ArrayList) obj;
		Intrinsics.checkNotNullParameter(arrayList, "list");
		// An empty list throws IndexOutOfBoundsException.
		return Observable.just(arrayList.get(0));
	}
}
