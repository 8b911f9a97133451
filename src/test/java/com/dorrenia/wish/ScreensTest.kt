/*
 * Starts three activities under Robolectric and reads each screen as one list: the action-bar
 * title, whether the hide-navigation flag is set, then each row's text. The cross-sell case also
 * checks the adapter sections, and reads the logged page view back through ShadowLog.
 */
package com.dorrenia.wish

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.base.api.model.AddToCartUpsellSpec
import app.common.base.api.model.WishCartItem
import com.dorrenia.joyful.R
import com.dorrenia.wish.activity.cart.addtocart.AddToCartActivity
import com.dorrenia.wish.activity.feed.epccrosssell.EpcCrossSellFeedActivity
import com.dorrenia.wish.activity.feed.epccrosssell.EpcCrossSellFeedAdapter
import com.dorrenia.wish.activity.feed.epccrosssell.EpcCrossSellHeaderAdapter
import com.dorrenia.wish.activity.trustbuilding.TrustBuildingLearnMoreActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * BaseActivity's content view is the RecyclerView itself, so it is the first child of the
     * content frame.
     */
    private fun AppCompatActivity.list() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView

    /** The action-bar title, whether the nav bar is hidden, then the text of each row shown. */
    private fun AppCompatActivity.screen() = listOf(supportActionBar!!.title,
        window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0) +
        (0 until list().childCount).map { (list().getChildAt(it) as TextView).text.toString() }

    @Test
    fun addToCartShowsTheSpecTitleAndTheCartItem() {
        // The title must come from the upsell spec and the row from the cart item, so both have to
        // reach the activity through this intent.
        val intent = AddToCartActivity.createIntent(context, WishCartItem("Blue mug"), AddToCartUpsellSpec("Added to cart"))
        assertEquals(listOf("Added to cart", false, "Blue mug"), buildActivity(AddToCartActivity::class.java, intent).setup().get().screen())
    }

    @Test
    fun crossSellFeedShowsHeaderThenFeedAndReportsItsPage() {
        val intent = Intent(context, EpcCrossSellFeedActivity::class.java)
        // get() without setup() only builds the activity, which is enough to read transactionId;
        // with no extra it is null.
        assertEquals(null, buildActivity(EpcCrossSellFeedActivity::class.java, intent).get().transactionId)
        intent.putExtra(EpcCrossSellFeedActivity.ExtraTransactionId, "T-42")
        val activity = buildActivity(EpcCrossSellFeedActivity::class.java, intent).setup().get()
        // The header shows the id and the feed adds no rows, so "T-42" is the only row.
        assertEquals(listOf(context.getString(R.string.epc_cross_sell_title), false, "T-42"), activity.screen())
        // listOfNotNull dropped the null footer, leaving the header and then the feed.
        val sections = (activity.list().adapter as ConcatAdapter).adapters.map { it.javaClass }
        assertEquals(listOf(EpcCrossSellHeaderAdapter::class.java, EpcCrossSellFeedAdapter::class.java), sections)
        // setup() passes through onResume once, so exactly one page view is logged.
        assertEquals(listOf("EPC_CROSS_SELL"), ShadowLog.getLogsForTag("PageTracker").map { it.msg })
    }

    @Test
    fun trustBuildingShowsItsListWithoutTheNavBar() {
        val rows = context.resources.getStringArray(R.array.trust_building_learn_more).toList()
        // Unlike the two screens above, this one must have the hide-navigation flag set.
        assertEquals(listOf("Joyful", true) + rows, buildActivity(TrustBuildingLearnMoreActivity::class.java).setup().get().screen())
    }
}
