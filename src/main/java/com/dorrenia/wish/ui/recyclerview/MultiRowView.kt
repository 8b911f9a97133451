package com.dorrenia.wish.ui.recyclerview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.joyful.R
import com.dorrenia.wish.ui.image.ImageRefreshable

/**
 * A multi-row version of the Recycler View, implemented by using a [GridLayoutManager].
 */
class MultiRowView : RecyclerView, ImageRefreshable {
    var minItemsPerRow: Int = 0
        set(value) {
            // Zero and negative values become 0.
            field = if (value.isPositive()) value else 0
        }

    /**
     * Customize the number of maximum rows the view may have for the grid layout.
     */
    var maxRows: Int = 1
        set(value) {
            // Zero and negative values become 1, so a grid always has at least one row.
            field = if (value.isPositive()) {
                value
            } else {
                1
            }
        }
    /**
     * Out-of-range values are not clamped to maxRows; they reset the grid to 1 row. For example,
     * with maxRows 3, setting 5 gives spanCount 1.
     */
    var numRows: Int
        get() = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
        set(value) {
            if (value.isPositive() && value <= maxRows) {
                (layoutManager as? GridLayoutManager)?.spanCount = value
            } else {
                (layoutManager as? GridLayoutManager)?.spanCount = 1
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MultiRowView, defStyle, 0)
        // The row count defaults to 1, and minItemsPerRow below defaults to 0.
        val rows = typedArray.getInteger(R.styleable.MultiRowView_maxRows, 1)
        maxRows = rows

        // The grid spans run along the rows, so the layout scrolls horizontally
        super.setLayoutManager(GridLayoutManager(context, rows, RecyclerView.HORIZONTAL, false))
        minItemsPerRow = typedArray.getInteger(R.styleable.MultiRowView_minItemsPerRow, 0)
        typedArray.recycle()
    }

    /**
     * This method will attempt to visually separate the rows and items by adding an [ItemDecoration]
     * to this multi-row view. This will allow the view to add `horizontalSpacing` between each
     * element in a row, and `verticalSpacing` between each row if necessary.
     *
     * @param horizontalSpacing horizontal distance between each column item.
     * @param verticalSpacing vertical distance between each row item.
     */
    fun addSpacingDecoration(horizontalSpacing: Int, verticalSpacing: Int) {
        val itemDecoration = object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                val numRows = numRows
                val verticalHalfSpacing = verticalSpacing / 2

                // Every item gets the full gap on its right, including the last column.
                outRect.right = horizontalSpacing
                // A horizontal grid fills column by column, so position % numRows is the row
                // index. With 2 rows, item 0 gets top 0 and a half gap at the bottom, and item 1
                // gets the reverse. The two halves add up to one verticalSpacing between rows, but
                // integer halving drops a pixel when the spacing is odd (5 gives 4).
                outRect.bottom = if (((itemPosition + 1) % numRows) == 0) 0 else verticalHalfSpacing
                outRect.top = if ((itemPosition % numRows) == 0) 0 else verticalHalfSpacing
            }
        }

        addItemDecoration(itemDecoration)
    }

    /**
     * Do not permit the replacement of a [MultiRowView]'s layout manager.
     */
    override fun setLayoutManager(layout: LayoutManager?) {
        // Always throws; the constructor installs the grid through super.setLayoutManager.
        throw UnsupportedOperationException("Not permitted to replace the default GridLayoutManager.")
    }

    override fun refreshImages() {
        for (index in 0 until (adapter?.itemCount ?: 0)) {
            // Positions without a bound view holder return null and are skipped.
            val imageRefreshable = findViewHolderForAdapterPosition(index) as? ImageRefreshable
            imageRefreshable?.refreshImages()
        }
    }

    override fun releaseImages() {
        for (index in 0 until (adapter?.itemCount ?: 0)) {
            val imageRefreshable = findViewHolderForAdapterPosition(index) as? ImageRefreshable
            imageRefreshable?.releaseImages()
        }
    }

    private fun Int.isPositive(): Boolean {
        return this > 0
    }
}
