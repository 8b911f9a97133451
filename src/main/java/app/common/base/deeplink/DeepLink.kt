/*
 * Opens a deep link by starting whatever activity handles an ACTION_VIEW intent for its URL.
 */
package app.common.base.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri

class DeepLink(val url: String)

object DeepLinkManager {
    fun processDeepLink(activity: Activity, deepLink: DeepLink) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.url)))
    }
}
