/*
 * View shorthands for resources, padding, text size and visibility. hide keeps the view's space in
 * layout, while makeGone removes it.
 */
package app.common.core.extensions

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

fun View.inflater(): LayoutInflater = LayoutInflater.from(context)

fun View.getDimensionPixelSize(id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * Each side defaults to the current padding, so callers name only the sides they change.
 */
fun View.setPaddings(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)

/**
 * getDimension already yields pixels, so the size is set in px units to avoid scaling it a second
 * time.
 */
fun TextView.setTextSizeDimen(id: Int) = setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(id))

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun showAll(vararg views: View) = views.forEach { it.show() }

fun hideAll(vararg views: View) = views.forEach { it.hide() }
