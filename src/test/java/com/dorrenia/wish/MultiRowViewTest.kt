/*
 * Checks MultiRowView under Robolectric. It covers what its XML attributes set, how it passes
 * image refresh and release to its bound holders, how it clamps row settings, the offsets its
 * spacing decoration gives, and that its layout manager cannot be replaced. Each test inflates a
 * fresh view with six 100 px items.
 */
package com.dorrenia.wish

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.joyful.R
import com.dorrenia.wish.activity.trustbuilding.TrustBuildingLearnMoreActivity
import com.dorrenia.wish.ui.image.ImageRefreshable
import com.dorrenia.wish.ui.recyclerview.MultiRowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiRowViewTest {
    private val activity = buildActivity(TrustBuildingLearnMoreActivity::class.java).setup().get()

    /**
     * Records which image call reached it last, starting from "none".
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view), ImageRefreshable {
        var images = "none"
        override fun refreshImages() { images = "refreshed" }
        override fun releaseImages() { images = "released" }
    }

    /** The test layout's MultiRowView (maxRows 2, minItemsPerRow 3), laid out with six 100 px items. */
    private val view = (LayoutInflater.from(activity).inflate(R.layout.multi_row_view, null) as MultiRowView).apply {
        adapter = object : RecyclerView.Adapter<Holder>() {
            override fun getItemCount() = 6
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(View(activity).apply { layoutParams = RecyclerView.LayoutParams(100, 100) })
            override fun onBindViewHolder(holder: Holder, position: Int) {}
        }
        // Measuring and laying out by hand runs the layout pass without a window, so all six items
        // are bound as children.
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        measure(size, size)
        layout(0, 0, 1000, 1000)
    }

    @Test
    fun layoutAttributesGiveAHorizontalGridAndImagesReachBoundHolders() {
        val grid = view.layoutManager as GridLayoutManager
        // Because the grid scrolls horizontally, its two spans are rows.
        assertEquals(listOf(RecyclerView.HORIZONTAL, 2, 2, 3), listOf(grid.orientation, grid.spanCount, view.maxRows, view.minItemsPerRow))
        val holders = (0 until view.childCount).map { view.getChildViewHolder(view.getChildAt(it)) as Holder }
        // Both calls must reach all six bound holders, since each one is an ImageRefreshable.
        view.refreshImages()
        assertEquals(List(6) { "refreshed" }, holders.map { it.images })
        view.releaseImages()
        assertEquals(List(6) { "released" }, holders.map { it.images })
    }

    @Test
    fun rowRulesSpacingAndTheFixedLayoutManager() {
        // Out-of-range values are clamped: a minItemsPerRow of -2 becomes 0, and a maxRows of 0
        // becomes 1.
        view.minItemsPerRow = -2
        view.maxRows = 0
        assertEquals(listOf(0, 1), listOf(view.minItemsPerRow, view.maxRows))
        // With maxRows at 3, a numRows of 4 becomes 1, not 3, while a numRows of 3 is kept.
        view.maxRows = 3
        view.numRows = 4
        assertEquals(1, view.numRows)
        view.numRows = 3
        assertEquals(3, view.numRows)

        // The first three children each get 12 px on the right. The 10 px is split into 5 px
        // halves between neighbouring items, so the first item has no top offset and the third has
        // no bottom offset.
        view.addSpacingDecoration(12, 10)
        val offsets = (0 until 3).map {
            Rect().apply { view.getItemDecorationAt(0).getItemOffsets(this, view.getChildAt(it), view, RecyclerView.State()) }
        }
        assertEquals(listOf(Rect(0, 0, 12, 5), Rect(0, 5, 12, 5), Rect(0, 5, 12, 0)), offsets)
        // Setting a LinearLayoutManager throws, so the grid built from the attributes stays in
        // place.
        assertThrows(UnsupportedOperationException::class.java) { view.layoutManager = LinearLayoutManager(activity) }
    }
}
