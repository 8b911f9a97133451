/*
 * Checks two custom views inside a started activity. The cross-sell offer view opens the feed or a
 * deep link, depending on how it was last bound. The menu footer shows its spec, opens its URL and
 * logs an impression on each setup. Each tap is checked through the intent it asked the activity
 * to start.
 */
package com.dorrenia.wish

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import app.common.base.activity.BaseFragment
import app.common.base.api.model.EpcCrossSellSpec
import app.common.base.api.model.MenuFooterSpec
import com.dorrenia.joyful.R
import com.dorrenia.wish.activity.cart.items.CartEpcCrossSellOfferView
import com.dorrenia.wish.activity.feed.epccrosssell.EpcCrossSellFeedActivity
import com.dorrenia.wish.activity.menu.MenuFooterView
import com.dorrenia.wish.activity.trustbuilding.TrustBuildingLearnMoreActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    private val activity = buildActivity(TrustBuildingLearnMoreActivity::class.java).setup().get()

    /**
     * Clicks, then takes the next intent the activity started, or null if there is none; each call
     * consumes that intent.
     */
    private fun tap(view: View) = view.performClick().let { shadowOf(activity).nextStartedActivity }

    @Test
    fun offerViewOpensTheFeedOrTheDeepLinkOfItsLastBind() {
        val view = CartEpcCrossSellOfferView(activity)
        val message = view.findViewById<TextView>(R.id.epc_offer_message)
        view.bindWithTransactionId(EpcCrossSellSpec("Add a case", "https://shop.test/case"), "T-7")
        // Binding sets a background as well as the message text.
        assertEquals(listOf("Add a case", true), listOf(message.text, view.background != null))
        // Bound with a transaction id, a tap starts the feed activity carrying that id.
        assertEquals("T-7", buildActivity(EpcCrossSellFeedActivity::class.java, tap(message)).get().transactionId)

        val fragment = BaseFragment<TrustBuildingLearnMoreActivity>()
        // commitNow attaches the fragment at once, so its activity is already there when the view
        // is bound.
        activity.supportFragmentManager.beginTransaction().add(fragment, "cart").commitNow()
        view.bindWithFragment(EpcCrossSellSpec("Add a charger", "https://shop.test/charger"), fragment)
        // Once bound with a fragment, a tap opens the spec's deep link instead, and exactly one
        // activity is started.
        val link = tap(message)
        assertEquals(listOf("Add a charger", "android.intent.action.VIEW", "https://shop.test/charger", null),
            listOf(message.text, link.action, link.dataString, shadowOf(activity).nextStartedActivity))
    }

    @Test
    fun menuFooterShowsItsSpecOpensItsUrlAndLogsEachSetup() {
        val view = MenuFooterView(activity)
        val shown = { listOf((view.background as ColorDrawable).color, view.findViewById<TextView>(R.id.title).text, view.findViewById<TextView>(R.id.action_text).text) }
        view.setup(MenuFooterSpec("#3366FF", "Need help?", "Contact us", "https://shop.test/help"))
        assertEquals(listOf(Color.parseColor("#3366FF"), "Need help?", "Contact us"), shown())
        assertEquals("https://shop.test/help", tap(view).dataString)
        // Colour text that cannot be parsed falls back to white, and so does a null colour below.
        view.setup(MenuFooterSpec("not a color", "Help", "Go", null))
        assertEquals(listOf(Color.WHITE, "Help", "Go"), shown())
        view.setup(MenuFooterSpec(null, "Help", "Go", null))
        assertEquals(Color.WHITE, shown()[0])
        // Each of the three setup calls logs one impression, whether or not its colour parsed.
        assertEquals(List(3) { "IMPRESSION_MENU_FOOTER" }, ShadowLog.getLogsForTag("EventLogger").map { it.msg })
    }
}
