package activity

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Hands each finished page of the sign-in flow to onFinish. A sign-in page that fails to load is
 * reported to the user.
 */
class AuthWebViewClient(
    private val onFinish: (WebView, String) -> Unit,
    private val activity: NEMainActivity,
    private val url: String
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        onFinish(view, url ?: this.url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            activity.showNoInternetDialog("Could not load $url: ${error.description}")
        }
    }
}
