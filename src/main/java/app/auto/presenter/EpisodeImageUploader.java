/*
 * Sends the given entity's cover image to the head unit and updates the display. A non-empty image
 * path is turned into a URL, downloaded on the IO scheduler by ImageDownloader, and uploaded on
 * the main thread by ImageUploadConsumer as a PutFile. An entity with no image gets the bundled
 * fallback cover instead. In both cases the entity's text is shown at once with the loading line,
 * without waiting for the upload.
 */
package app.auto.presenter;

import android.content.Context;
import android.net.Uri;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.smartdevicelink.proxy.rpc.PutFile;
import com.smartdevicelink.proxy.rpc.enums.FileType;

import app.storage.ImageUrls;
import app.util.AppUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public final class EpisodeImageUploader implements Consumer<CydarioEntity> {
    public final MainPresenter presenter;

    public EpisodeImageUploader(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(CydarioEntity entity) {
        MainPresenter presenter = this.presenter;
        SdlMediaController sdlService = presenter.sdlService;
        Context context = presenter.context;
        String image = entity.getImage();
        String id = entity.getId();
        int correlationId = MainPresenter.PLAYBACK_REQUEST_ID;

        if (!android.text.TextUtils.isEmpty(image)) {
            FileType type;
            // The type is chosen from the path text alone: any path containing ".png" is sent as
            // PNG, and everything else as JPEG.
            if (image.contains(".png")) {
                type = FileType.GRAPHIC_PNG;
            } else {
                type = FileType.GRAPHIC_JPEG;
            }
            // Relative paths are resolved against the image host, absolute URLs are requested at 150x150
            String formattedUrl = (!image.startsWith("http") ? Uri.parse(AppUtils.getDownloadFileUrlPrefix() + image)
                    : Uri.parse(ImageUrls.resize(image, 150, 150))).toString();
            Timber.i("uploadImage url= %s", new Object[]{image});
            Timber.i("uploadImage fileType= %s", type.name());
            Timber.i("uploadImage formattedUrl= %s", formattedUrl);
            // The file name on the head unit is the id cut to at most 10 characters, so
            // "abcdefghijkl" becomes "abcdefghij" while "abc" stays whole. The last argument
            // leaves the file non-persistent.
            PutFile putFile = sdlService.createPutFile(id.substring(0, Math.min(10, id.length())), type, correlationId, false);
            // The subscription is added to the controller's disposables, and download or upload
            // errors go to LogErrorConsumer.
            sdlService.disposables.add(Observable.just(formattedUrl).map(new ImageDownloader(sdlService, context, formattedUrl))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageUploadConsumer(sdlService, putFile), LogErrorConsumer.INSTANCE,
                            Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        } else {
            sdlService.uploadRawImage(context, R.raw.fallback_cover, id, correlationId, false);
        }
        presenter.sdlService.showEntity(entity, true);
    }
}
