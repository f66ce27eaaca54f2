/*
 * Receives a recommendation request's result: the reply, or the I/O failure.
 */
package poicallback;

import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

public interface RecSugCallback {
    void onSuccess(RpcRecSug recSug);

    void onFailure(IOException exception);
}
