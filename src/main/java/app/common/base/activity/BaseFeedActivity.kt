package app.common.base.activity

import androidx.recyclerview.widget.ConcatAdapter
import app.common.base.analytics.PageTracker

/**
 * A feed screen: its list holds the header, the feed and the footer, each section when it is not null.
 */
abstract class BaseFeedActivity : BaseActivity() {
    abstract fun getPageType(): PageTracker.PageType

    abstract override fun createAdapter(): BaseFeedAdapter<*>

    abstract fun createHeaderAdapter(): BasePaginatedHeaderAdapter<*>?

    abstract fun createFooterAdapter(): BaseFeedAdapter<*>?

    override fun createListAdapter(): ConcatAdapter {
        return ConcatAdapter(listOfNotNull(createHeaderAdapter(), createAdapter(), createFooterAdapter()))
    }

    override fun onResume() {
        super.onResume()
        getPageType().log()
    }
}
