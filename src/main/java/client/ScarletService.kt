/*
 * Declares a Scarlet WebSocket interface that streams incoming text frames and connection states,
 * and sends text frames.
 */
package client

import com.tinder.scarlet.State
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.Flowable

interface ScarletService {
    @Receive
    fun observeWebSocketString(): Flowable<String>

    @Send
    fun sendString(string: String)


    @Receive
    fun observeWebSocketState(): Flowable<State>
}
