/*
 * Turns the HTTP response of an episode download into an Observable that writes the body to a file
 * and reports progress. The target file, the request and the key are captured at construction.
 * They are then handed, together with the response, to a FileDownloader. Nothing is read or
 * written until the returned Observable is subscribed.
 */
package app.download.stats;

import java.io.File;
import java.util.Objects;

import app.core.player.media.download.DownloadRequest;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class DownloadEpisodeMapper<T, R> implements Function {
    public final File file;
    public final DownloadRequest episodeInfo;
    public final DownloadLocalSource repository;
    public final String key;

    public DownloadEpisodeMapper(DownloadLocalSource downloadLocalSource, File file, DownloadRequest downloadRequest, String str) {
        this.repository = downloadLocalSource;
        this.file = file;
        this.episodeInfo = downloadRequest;
        this.key = str;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The cast assumes the upstream emits retrofit Responses; any other item fails with
        // ClassCastException.
        Response p1Var = (Response) obj;
        Intrinsics.checkNotNullParameter(p1Var, "it");
        DownloadLocalSource downloadLocalSource = this.repository;
        File file = this.file;
        DownloadRequest downloadRequest = this.episodeInfo;
        String str = this.key;
        Objects.requireNonNull(downloadLocalSource);
        // ObservableCreate calls FileDownloader.subscribe once per subscriber, so the copy starts
        // only at subscription time.
        ObservableCreate lVar = new ObservableCreate<>(new FileDownloader<>(p1Var, file, downloadRequest, str));
        Intrinsics.checkNotNullExpressionValue(lVar, "Observable.create {\n    \u2026)\n            }\n        }");
        return lVar;
    }
}
