/*
 * Runnable that tears down the SDL session held by the service's manager. It broadcasts a
 * lock-screen close intent when a context exists, then sends an unsubscribe for PRNDL vehicle data
 * with a fresh correlation id. After that it disposes the proxy and clears the presenter's
 * controller reference and its disposables. The unsubscribe must go out before the controller
 * reference is cleared, because sendRpc is reached through that reference.
 */
package app.auto.presenter;

import android.content.Context;
import android.content.Intent;

import com.cydario.app.auto.sdl.SdlService;
import com.smartdevicelink.exception.SdlException;
import com.smartdevicelink.proxy.SdlProxyBase;
import com.smartdevicelink.proxy.rpc.UnsubscribeVehicleData;
import com.smartdevicelink.util.CorrelationIdGenerator;

public final class SdlShutdownTask implements Runnable {
    public final SdlService service;

    public SdlShutdownTask(SdlService sdlService) {
        this.service = sdlService;
    }

    @Override
    public final void run() {
        SdlManager presenter = service.sdlManager;
        Context context = presenter.context;
        if (context != null) {
            context.sendBroadcast(new Intent("CLOSE_LOCK_SCREEN"));
        }
        UnsubscribeVehicleData data = new UnsubscribeVehicleData();
        data.setPrndl(Boolean.TRUE);
        data.setCorrelationID(CorrelationIdGenerator.generateId());
        data.setOnRPCResponseListener(new UnsubscribeVehicleDataListener(presenter));
        presenter.presenter.sdlService.sendRpc(data);
        MainPresenter mainPresenter = presenter.presenter;
        SdlMediaController repository = mainPresenter.sdlService;
        SdlProxyBase proxy = repository.proxy;
        if (proxy != null) {
            try {
                proxy.dispose();
            } catch (SdlException e) {
                e.printStackTrace();
            }
            // Cleared even when dispose threw, because the exception is only printed and the run
            // goes on.
            repository.proxy = null;
        }
        mainPresenter.sdlService = null;
        mainPresenter.disposables.dispose();
    }
}
