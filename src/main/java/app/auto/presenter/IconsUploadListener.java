/*
 * Handles a ListFiles response by recording the head unit's file names on the presenter and then
 * making sure each required icon is present. Four button icons are uploaded only when missing, and
 * the app icon is either set directly or uploaded. The checks read the presenter's stationNames
 * field, so after a failed response they use whatever list was stored before, or upload everything
 * when that list is null.
 */
package app.auto.presenter;

import com.cydario.nativeapp.R;
import com.smartdevicelink.exception.SdlException;
import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.ListFilesResponse;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;
import com.smartdevicelink.util.CorrelationIdGenerator;

public class IconsUploadListener extends OnRPCResponseListener {

    public final MainPresenter controller;

    public IconsUploadListener(MainPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(int correlationId, RPCResponse response) {
        //where response.getSuccess() is true, the list of files has been successfully retrieved.
        // The file names that you can use are in listFilesResponse.getFilenames().
        if (response.getSuccess()) {
            ListFilesResponse listFilesResponse = (ListFilesResponse) response;
            MainPresenter mainPresenter = this.controller;

            // The new list replaces any earlier one and is the list that the checks below test
            // against.
            mainPresenter.stationNames = listFilesResponse.getFilenames();
        }

        // Each missing icon is uploaded from a raw resource as a persistent PNG under a new
        // correlation id. Names already listed are skipped, so repeated responses do not resend
        // them.
        if (controller.stationNames == null || !controller.stationNames.contains("playlist6.png")) {
            controller.sdlService.uploadRawImage(controller.context, R.raw.playlist,
                    "playlist6.png", CorrelationIdGenerator.generateId(), true);
        }
        if (controller.stationNames == null || !controller.stationNames.contains("radio.png")) {
            controller.sdlService.uploadRawImage(controller.context, R.raw.radio,
                    "radio.png", CorrelationIdGenerator.generateId(), true);
        }
        if (controller.stationNames == null || !controller.stationNames.contains("replay6.png")) {
            controller.sdlService.uploadRawImage(controller.context, R.raw.replay,
                    "replay6.png", CorrelationIdGenerator.generateId(), true);
        }
        if (controller.stationNames == null || !controller.stationNames.contains("forward6.png")) {
            controller.sdlService.uploadRawImage(controller.context, R.raw.forward,
                    "forward6.png", CorrelationIdGenerator.generateId(), true);
        }
        // The icon is already on the head unit: only set it, otherwise upload it first
        if (controller.stationNames != null && controller.stationNames.contains("cydarioIcon.png")) {
            try {
                controller.sdlService.proxy.setappicon("cydarioIcon.png", CorrelationIdGenerator.generateId());
            } catch (SdlException e) {
                e.printStackTrace();
            }
        } else {
            // This upload carries APP_ICON_REQUEST_ID so its response can be told apart from the
            // other uploads. In the other branch, a failure to set the icon is only printed.
            controller.sdlService.uploadRawImage(controller.context, R.mipmap.ic_launcher_ford,
                    "cydarioIcon.png", MainPresenter.APP_ICON_REQUEST_ID, true);
        }
    }
}
