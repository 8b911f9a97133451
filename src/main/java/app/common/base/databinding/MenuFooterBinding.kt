/*
 * Holds the menu footer layout's root with its title and action TextViews, each found once at
 * construction. inflate never attaches during inflation, and adds the root to the parent only when
 * asked.
 */
package app.common.base.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorrenia.joyful.R

class MenuFooterBinding(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val actionText: TextView = root.findViewById(R.id.action_text)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = MenuFooterBinding(
            inflater.inflate(R.layout.menu_footer, parent, false).also { if (attachToParent) parent?.addView(it) }
        )
    }
}
