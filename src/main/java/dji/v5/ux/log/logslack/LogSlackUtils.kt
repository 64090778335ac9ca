/*
 * Holds a lazily built Retrofit client for Slack's Web API. The private suspending sender wraps a
 * message in one mrkdwn section block for the app-debug channel. It posts the block through
 * SlackApiService with a bearer token and prints the outcome.
 */
package dji.v5.ux.log.logslack

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LogSlackUtils {
    private const val BASE_URL = "https://slack.com/api/"
    private const val BOT_TOKEN = "replace-with-real-token"
    private const val SHOULD_SEND_LOG = false

    /**
     * Built on first use of service. Every request and response body is logged, with the
     * Authorization header value redacted.
     */
    private val retrofit: Retrofit by lazy {
        val logging: HttpLoggingInterceptor = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging.redactHeader("Authorization")
        val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(logging).build()

        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Retrofit generates this implementation once, on first access, from the interface's
     * annotations.
     */
    val service: SlackApiService by lazy {
        retrofit.create(SlackApiService::class.java)
    }

    @JvmStatic
    fun sendLogToSlack(message: String) {
        // Sending is currently disabled.
    }

    private suspend fun sendLogToSlackApi(message: String) {
        try {
            val blocks: Block = Block("section", Text("mrkdwn", message))
            val slackMessage: SlackMessage = SlackMessage("app-debug", listOf(blocks))
            // The Bearer prefix is added here, so BOT_TOKEN holds only the bare token.
            val response: SlackResponse = service.sendMessage("Bearer $BOT_TOKEN", slackMessage)
            // A reply with ok false is Slack's error result, and error carries its reason.
            if (response.ok) {
                println("Log sent successfully!")
            } else {
                println("Failed to send log to Slack: ${response.error}")
            }
        } catch (e: Exception) {
            println("Error sending log: ${e.message}")
        }
    }
}
