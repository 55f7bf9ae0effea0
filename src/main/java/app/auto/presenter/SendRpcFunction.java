/*
 * Mapping step that sends an SDL request through the proxy and always returns true, whether or not
 * the request was sent.
 */
package app.auto.presenter;

import com.smartdevicelink.proxy.RPCRequest;
import com.smartdevicelink.util.CorrelationIdGenerator;
import io.reactivex.functions.Function;
import timber.log.Timber;

public final class SendRpcFunction implements Function {
    public final SdlMediaController repository;

    public SendRpcFunction(SdlMediaController homeRepository) {
        this.repository = homeRepository;
    }

    @Override
    public final Object apply(Object obj) {
        SdlMediaController homeRepository = this.repository;
        RPCRequest request = (RPCRequest) obj;
        // A correlation ID is assigned only when none is set, so an ID the caller set earlier is
        // kept.
        if (request.getCorrelationID() == null) {
            request.setCorrelationID(CorrelationIdGenerator.generateId());
        }
        try {
            // When the proxy is not connected, the request is not sent. Send failures are printed
            // and swallowed, so this step never fails the stream.
            if (homeRepository.proxy.getIsConnected()) {
                homeRepository.proxy.sendRPCRequest(request);
                Timber.i("sendRPCReq: %s", new Object[]{request.serializeJSON().toString()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Boolean.TRUE;
    }
}
