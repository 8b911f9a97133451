/*
 * Focuses the view, then asks the input method to show the keyboard for whichever descendant holds
 * focus, or for the view itself.
 */
package app.common.core.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {
    fun showKeyboard(view: View) {
        view.requestFocus()
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view.findFocus() ?: view, 0)
    }
}
