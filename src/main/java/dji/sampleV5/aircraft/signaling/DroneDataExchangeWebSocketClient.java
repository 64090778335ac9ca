/*
 * Wraps a Scarlet-based WebSocket connection that exchanges drone data. The constructor picks the
 * endpoint, appends the token, and hands the command listener to the Scarlet client. Sends and
 * teardown both run on the caller-supplied ExecutorService, so that executor must still be
 * accepting tasks when they are called.
 */
package dji.sampleV5.aircraft.signaling;

import activity.NEMainActivity;

import android.util.Log;

import com.zallelix.signaling.scarlet.DroneDataExchangeScarletClient;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import dji.sampleV5.aircraft.DJIAircraftApplication;
import dji.sampleV5.aircraft.data.WSResponseData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class DroneDataExchangeWebSocketClient {

    private static final String TAG = "DroneDataExchangeWebSocketClient";

    private final DroneDataExchangeScarletClient scarletClient;

    private final ExecutorService executorService;

    public DroneDataExchangeWebSocketClient(DroneCommandInterface droneCommandListener, ExecutorService executorService, LifecycleRegistry lifecycleRegistry, String flightWsUrl, String wsToken) {
        String baseUri;
        if (flightWsUrl != null && !flightWsUrl.isEmpty()) {
            baseUri = flightWsUrl.replaceFirst("^https://", "wss://") + "/?token=";
        } else if (DJIAircraftApplication.Companion.getAppInstance().getDEBUGGING_LOCAL()) {
            baseUri = DJIAircraftApplication.Companion.getAppInstance().getWS_URI_LOCAL();
        } else {
            baseUri = NEMainActivity.Companion.getWS_URI_REMOTE();
        }
        String URI = baseUri + wsToken;
        this.scarletClient = new DroneDataExchangeScarletClient(URI, droneCommandListener);
        // The token is left out of the log
        Log.d("DroneDataExchangeScarletClient", baseUri);
        this.executorService = executorService;
    }

    public boolean isOpen() {
        return this.scarletClient.isOpen();
    }

    public void sendFlightOperation(WSResponseData flightOperation) {
        // Each send is queued on the executor and returns immediately. A failure is only logged
        // and never reaches the caller.
        this.executorService.submit(() -> {
            try {
                this.scarletClient.send(flightOperation.event,flightOperation.data);
            } catch (Exception e) {
                Log.e(TAG, "handleMessage error:" + e);
            }
        });
    }

    public void disconnect() {
        // The work runs on its own thread so that the caller is not blocked. awaitTermination
        // returns after at most 2 seconds, and "Disconnected !" is logged whether or not destroy
        // has finished.
        new Thread(() -> {
            this.executorService.submit(this.scarletClient::destroy);
            try {
                this.executorService.awaitTermination(2L, TimeUnit.SECONDS);
                Log.e(TAG, "Disconnected !");
            } catch (InterruptedException e) {
                Log.e(TAG, "Error in disconnect");
            }
        }).start();
    }
}
