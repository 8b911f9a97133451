/*
 * Feed screen for cross-sell offers, built from a feed adapter and a header adapter with no
 * footer. It takes a transaction id from the launching intent.
 */
package com.dorrenia.wish.activity.feed.epccrosssell

import app.common.base.activity.BaseFeedActivity
import app.common.base.activity.BaseFeedAdapter
import app.common.base.activity.BasePaginatedHeaderAdapter
import app.common.base.analytics.PageTracker.PageType
import com.dorrenia.joyful.R

class EpcCrossSellFeedActivity : BaseFeedActivity() {
    companion object {
        const val ExtraTransactionId = "ExtraTransactionId"
    }

    /**
     * The value is read from the intent on every access rather than cached, and is null when the
     * extra is missing.
     */
    val transactionId: String?
        get() {
            return intent.getStringExtra(ExtraTransactionId)
        }

    override fun getPageType(): PageType {
        return PageType.EPC_CROSS_SELL
    }

    override fun createAdapter(): BaseFeedAdapter<*> {
        return EpcCrossSellFeedAdapter()
    }

    override fun createHeaderAdapter(): BasePaginatedHeaderAdapter<*> {
        return EpcCrossSellHeaderAdapter()
    }

    override fun createFooterAdapter(): BaseFeedAdapter<*>? {
        return null
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.epc_cross_sell_title)
    }
}
