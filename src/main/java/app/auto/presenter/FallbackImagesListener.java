/*
 * Handles the head unit's ListFiles response and uploads the two bundled images the display relies
 * on when they are not already stored. Nothing is uploaded if the request failed, and a null file
 * list is treated as containing neither image.
 */
package app.auto.presenter;

import com.cydario.nativeapp.R;
import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.ListFilesResponse;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;
import com.smartdevicelink.util.CorrelationIdGenerator;

import java.util.List;

public class FallbackImagesListener extends OnRPCResponseListener {

    public final MainPresenter controller;

    public FallbackImagesListener(MainPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(int correlationId, RPCResponse response) {
        if (response.getSuccess()) {
            ListFilesResponse listFilesResponse = (ListFilesResponse) response;
            List<String> filenames = listFilesResponse.getFilenames();

            if (filenames == null || !filenames.contains("episodePlay6.png")) {
                controller.sdlService.uploadRawImage(controller.context, R.raw.episodeplay,
                        "episodePlay6.png", CorrelationIdGenerator.generateId(), true);
            }
            if (filenames == null || !filenames.contains("fallbackCover.png")) {
                // The cover upload uses the presenter's fixed COVER_REQUEST_ID so its response can
                // be matched, while the play icon gets a generated id. Both images are sent as
                // persistent files.
                controller.sdlService.uploadRawImage(controller.context, R.raw.fallback_cover,
                        "fallbackCover.png", MainPresenter.COVER_REQUEST_ID, true);
            }
        }
    }
}
