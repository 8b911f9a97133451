/*
 * Small View shorthands that each reach resources, an inflater or an activity start through the
 * view's own context, so callers need no separate Context. Dimensions are rounded to whole pixels,
 * and openUrl starts any app that handles ACTION_VIEW.
 */
package app.common.base.extensions

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun View.inflater(): LayoutInflater = LayoutInflater.from(context)

fun View.drawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun View.dimen(id: Int): Int = resources.getDimensionPixelSize(id)

fun View.applyPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

fun TextView.applyText(value: CharSequence?) {
    text = value
}

fun View.openUrl(url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
