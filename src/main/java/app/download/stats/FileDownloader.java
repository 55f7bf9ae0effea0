/*
 * Streams a retrofit response body to a file inside Observable.create, emitting progress as a
 * fraction from 0 to 1. The status code picks the path. A 200 with a body is copied in 8192-byte
 * reads. A 4xx becomes a file-not-found DownloadError. A 200 without a body, or any other code,
 * becomes a network error. A failure while copying ends the stream with a disc error that carries
 * the status, the request source and the download id.
 */
package app.download.stats;

import com.cydario.playerapi.repositories.error.DownloadError;
import com.cydario.playerapi.repositories.error.DownloadErrorType;

import java.io.File;
import java.io.IOException;

import app.core.player.media.download.DownloadRequest;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import retrofit2.Response;
import timber.log.Timber;

public final class FileDownloader<T> implements ObservableOnSubscribe<Float> {
    public final File file;
    public final DownloadRequest episodeInfo;
    public final Response response;
    public final String downloadId;

    public FileDownloader(Response p1Var, File file, DownloadRequest downloadRequest, String str) {
        this.response = p1Var;
        this.file = file;
        this.episodeInfo = downloadRequest;
        this.downloadId = str;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<Float> lVar) throws IOException {
        Intrinsics.checkNotNullParameter(lVar, "it");
        int i = this.response.code();
        if (i == 200) {
            ResponseBody w0Var = (ResponseBody) this.response.body();
            if (w0Var != null) {
                BufferedSink uVar = null;
                BufferedSource b0Var = null;
                try {
                    // contentLength is -1 when unknown. Progress then stays at 0 during the copy,
                    // and a single 1.0 is emitted after the flush.
                    long contentLength = w0Var.contentLength();
                    b0Var = w0Var.source();
                    uVar = Okio.buffer(Okio.sink(this.file));
                    Buffer hVar = uVar.buffer();
                    long j = 0;
                    float f = 0.0f;
                    long L;
                    do {
                        L = b0Var.read(hVar, 8192L);
                        // Writes each filled buffer segment to the file as soon as it is complete,
                        // so the buffer does not keep growing; the rest is written by the flush
                        // after the loop.
                        uVar.emitCompleteSegments();
                        j += L;
                        // Progress is a whole percent divided by 100, with long division
                        // truncating. For example, 5,000 of 20,000 bytes gives 500,000 / 20,000 =
                        // 25, so 0.25, while 3 of 1,000 bytes gives 0.
                        float f2 = contentLength > 0 ? ((float) (((j * 100) / contentLength) / 100.0d)) : 0.0f;
                        // Only a value strictly above the last one is emitted, so subscribers see
                        // a rising sequence of whole-percent steps.
                        if (f2 > f) {
                            lVar.onNext(Float.valueOf(f2));
                            f = f2;
                        }
                    } while (L != -1);
                    uVar.flush();
                    if (contentLength <= 0) {
                        lVar.onNext(Float.valueOf(1.0f));
                    }
                    lVar.onComplete();
                } catch (Exception e) {
                    Object[] objArr = new Object[0];
                    Timber.e(e, "Download saveToDisk error", objArr);
                    DownloadError downloadError = new DownloadError(DownloadErrorType.DISC_ERROR, i, e, this.episodeInfo.source, this.downloadId);
                    lVar.onError(downloadError);
                } finally {
                    if (uVar != null) {
                        uVar.close();
                    }
                    if (b0Var != null) {
                        b0Var.close();
                    }
                }
            } else {
                lVar.onError(new DownloadError(DownloadErrorType.NETWORK_ERROR, i, null, this.episodeInfo.source, this.downloadId));
            }
        } else if (i >= 400 && i < 500) {
            lVar.onError(new DownloadError(DownloadErrorType.FILE_NOT_FOUND_ERROR, i, null, this.episodeInfo.source, this.downloadId));
        } else {
            lVar.onError(new DownloadError(DownloadErrorType.NETWORK_ERROR, i, null, this.episodeInfo.source, this.downloadId));
        }
    }
}
