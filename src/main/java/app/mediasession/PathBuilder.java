/*
 * Keeps a stack of path segments rooted at "app", renders them joined with no separator, and logs
 * each change. The root is never removed, so the list is never empty.
 */
package app.mediasession;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PathBuilder {
    public ArrayList<String> segments = new ArrayList<>();

    public PathBuilder() {
        segments.add("app");
    }

    public final void addPathSegment(String segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        segments.add(segment);
        Timber.i("addPathSegment path= " + getPath());
    }

    public final String getPath() {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = segments.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
        }
        // For example, after adding "home" and "detail" the path is "apphomedetail".
        String path = sb.toString();
        Intrinsics.checkNotNullExpressionValue(path, "sb.toString()");
        return path;
    }

    public final void removeLastSegment() {
        String segment = null;
        // With only the root left, nothing is removed and the log reports "nothing".
        if (segments.size() > 1) {
            ArrayList<String> arrayList = segments;
            segment = arrayList.remove(arrayList.size() - 1);
        }
        Timber.i(e2.c.b.a.Outlined.newStringBuilder("removed ").append(segment == null ? "nothing" : segment).append(" from path, new path= ").append(getPath()).toString());
    }

    public final void replaceLastSegment(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // last never throws here, because the root keeps the list non-empty.
        Timber.i("replacing lastSegment " + kotlin.collections.CollectionsKt.last(segments) + " with " + path);
        // With only the root present nothing is replaced, so the path grows: replacing on ["app"]
        // with "x" gives "appx".
        if (this.segments.size() > 1) {
            ArrayList<String> arrayList = this.segments;
            arrayList.remove(arrayList.size() - 1);
        }
        addPathSegment(path);
    }
}
