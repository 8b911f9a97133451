package com.dorrenia.wish.activity.feed.epccrosssell

import app.common.base.activity.BaseFeedAdapter
import app.common.base.activity.BasePaginatedHeaderAdapter

/**
 * Shows the transaction that the feed is for.
 */
class EpcCrossSellHeaderAdapter : BasePaginatedHeaderAdapter<EpcCrossSellFeedActivity>() {
    override fun EpcCrossSellFeedActivity.rows(): List<CharSequence> {
        return listOfNotNull(transactionId)
    }
}

/**
 * The cross-sell products come from the server, and there is none here, so the feed has no rows.
 */
class EpcCrossSellFeedAdapter : BaseFeedAdapter<EpcCrossSellFeedActivity>() {
    override fun EpcCrossSellFeedActivity.rows(): List<CharSequence> {
        return emptyList()
    }
}
