package dji.sampleV5.aircraft.client.network

import android.os.Handler
import android.os.Looper
import activity.NEMainActivity
import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.sampleV5.aircraft.client.NEService
import dji.sampleV5.aircraft.manager.SessionManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The REST client of the environment the app points at. Every request carries the saved session
 * cookie, read when the request is sent.
 */
object ApiServiceManager {
    var baseUrl: String = currentBaseUrl()
        private set
    private var clientSessionId = SessionManager.sessionId
    var service: NEService = createService()
        private set

    /**
     * Builds a fresh client once the saved session has changed, so no connection opened under the
     * old session is reused.
     */
    fun refreshClientIfNeeded() {
        if (clientSessionId != SessionManager.sessionId) {
            clientSessionId = SessionManager.sessionId
            service = createService()
        }
    }

    /**
     * Points the client at the environment's REST base once the environment has changed.
     */
    fun updateBaseUrlIfNeeded() {
        val url = currentBaseUrl()
        if (url != baseUrl) {
            baseUrl = url
            service = createService()
        }
    }

    private fun currentBaseUrl(): String {
        val app = DJIAircraftApplication.appInstance
        return if (app.DEBUGGING_LOCAL) app.URI_LOCAL else NEMainActivity.getRemoteUri()
    }

    private fun createService(): NEService {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val sessionId = SessionManager.sessionId
                val request = chain.request().newBuilder()
                if (sessionId.isNotEmpty()) request.header("Cookie", sessionId)
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            // Callbacks touch views: deliver them on the main thread, as Retrofit does on Android.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NEService::class.java)
    }
}
