/*
 * Completes a file upload request once image bytes arrive: it logs their size, attaches them as
 * bulk data and sends the request through the controller.
 */
package app.auto.presenter;

import com.smartdevicelink.proxy.rpc.PutFile;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ImageUploadConsumer implements Consumer {
    public final SdlMediaController repository;
    public final PutFile uploadRequest;

    public ImageUploadConsumer(SdlMediaController homeRepository, PutFile putFile) {
        this.repository = homeRepository;
        this.uploadRequest = putFile;
    }

    @Override
    public final void accept(Object obj) {
        SdlMediaController homeRepository = this.repository;
        PutFile putFile = this.uploadRequest;
        byte[] bArr = (byte[]) obj;
        Object[] objArr = new Object[1];
        // The log shows the byte count, or the text null when no data came; a null array is still
        // attached and sent.
        objArr[0] = bArr != null ? Integer.valueOf(bArr.length) : "null";
        Timber.i("uploadImage data= %s", objArr);
        putFile.setBulkData(bArr);
        homeRepository.sendRpc(putFile);
    }
}
