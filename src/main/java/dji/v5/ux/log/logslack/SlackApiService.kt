/*
 * Retrofit declaration of a suspending Slack chat.postMessage POST with a JSON body and a
 * caller-supplied Authorization header.
 */
package dji.v5.ux.log.logslack

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SlackApiService {
    @POST("chat.postMessage")
    suspend fun sendMessage(
        @Header("Authorization") authHeader: String, @Body message: SlackMessage
    ): SlackResponse
}
