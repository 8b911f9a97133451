package app.common.base

import com.dorrenia.joyful.R

object Styleable {
    val MultiRowView: IntArray = R.styleable.MultiRowView
}
