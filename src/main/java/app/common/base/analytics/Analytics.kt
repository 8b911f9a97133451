package app.common.base.analytics

import android.util.Log

/**
 * There is no event server here: events are written to Logcat under the tag "EventLogger".
 */
object EventLogger {
    enum class EventType {
        IMPRESSION_MENU_FOOTER;

        fun log() {
            Log.i("EventLogger", name)
        }
    }
}

/**
 * Page views are written to Logcat under the tag "PageTracker".
 */
object PageTracker {
    enum class PageType {
        EPC_CROSS_SELL;

        fun log() {
            Log.i("PageTracker", name)
        }
    }
}
