package activity

import android.webkit.WebView

/**
 * Hands a finished sign-in page to the main screen.
 */
class CheckAuth0Finished(private val activity: NEMainActivity) : (WebView, String) -> Unit {
    override fun invoke(webView: WebView, url: String) {
        activity.handleAuth0PageFinished(webView, url)
    }
}
