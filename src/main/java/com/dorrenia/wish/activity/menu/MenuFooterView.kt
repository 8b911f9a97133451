/*
 * Menu footer view that shows nothing specific until setup receives a spec. Setup then shows the
 * spec's title and action text over its background colour, opens the destination URL on tap if one
 * is set, and logs an impression.
 */
package com.dorrenia.wish.activity.menu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.analytics.EventLogger
import app.common.base.api.model.MenuFooterSpec
import app.common.base.databinding.MenuFooterBinding
import app.common.base.extensions.applyText
import app.common.base.extensions.dimen
import app.common.base.extensions.inflater
import app.common.base.extensions.openUrl
import app.common.base.util.ColorUtil
import com.dorrenia.joyful.R

class MenuFooterView : ConstraintLayout {
    private val binding = MenuFooterBinding.inflate(inflater(), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrs, defStyle
    ) {
        dimen(R.dimen.sixteen_padding).let { padding ->
            setPadding(padding, padding, padding, padding)
        }
    }

    fun setup(spec: MenuFooterSpec) {
        setBackgroundColor(ColorUtil.parseColor(spec.backgroundColor, Color.WHITE))
        binding.title.applyText(spec.title)
        binding.actionText.applyText(spec.actionText)
        // With a null URL no listener is set, so a listener from an earlier setup call stays in
        // place.
        spec.destinationUrl?.let { destinationUrl ->
            setOnClickListener {
                openUrl(destinationUrl)
            }
        }

        // The impression is logged on every setup call, so binding the same view twice logs it
        // twice.
        EventLogger.EventType.IMPRESSION_MENU_FOOTER.log()
    }
}
