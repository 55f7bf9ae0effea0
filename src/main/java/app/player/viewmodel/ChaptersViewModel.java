package app.player.viewmodel;

import android.app.Application;

import app.cast.audio.Chapter;

import java.util.ArrayList;

public final class ChaptersViewModel extends d2.p.a {
    public final d2.p.t<ArrayList<Chapter>> chapters = new d2.p.t<>();

    public ChaptersViewModel(Application application, ArrayList<Chapter> chapters) {
        super(application);
        i2.n.b.e.e(application, "application");
        i2.n.b.e.e(chapters, "chapters");
        // The observable chapters start out holding the list passed to the constructor.
        this.chapters.m(chapters);
    }
}
