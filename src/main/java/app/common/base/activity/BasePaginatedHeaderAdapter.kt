package app.common.base.activity

import android.app.Activity

/**
 * The section shown above a feed.
 */
abstract class BasePaginatedHeaderAdapter<A : Activity> : BaseFeedAdapter<A>()
