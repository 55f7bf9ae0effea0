// Stand-in for the Obleno ad SDK (not served): receives the answer of a CompanionRequest.
package com.obleno.sdk.network;

public interface ResponseListener {
    void onResponse(CompanionRequest.Response response);
}
