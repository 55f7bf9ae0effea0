package app.player.viewmodel;

import android.app.Application;

import app.cast.audio.Chapter;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ChaptersViewModel extends d2.p.a {
    public final d2.p.t<ArrayList<Chapter>> chapters = new d2.p.t<>();

    public ChaptersViewModel(Application application, ArrayList<Chapter> chapters) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        // The observable chapters start out holding the list passed to the constructor.
        this.chapters.m(chapters);
    }
}
