/*
 * Wraps one EditText that fills the frame's width and forwards each finished edit, as a String, to
 * a single listener. Setting a new listener replaces the old one.
 */
package com.dorrenia.wish.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A text field that reports each change of its text.
 */
class FormField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Taken as in String, so a listener typed for CharSequence or Any can also be registered.
     */
    interface OnFieldChangedListener<T> {
        fun onFieldChanged(t: T)
    }

    /**
     * Stays null until a listener is set, and edits made before then go unreported.
     */
    private var listener: OnFieldChangedListener<in String>? = null
    private val editText = EditText(context).also {
        addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        it.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // afterTextChanged also fires for programmatic changes such as setText and clear, so
            // the listener sees those too.
            override fun afterTextChanged(s: Editable) {
                listener?.onFieldChanged(s.toString())
            }
        })
    }

    fun getText(): String? {
        return editText.text?.toString()
    }

    fun setHint(hint: String?) {
        editText.hint = hint
    }

    /**
     * Clearing fires the watcher, so the listener receives an empty string.
     */
    fun clear() {
        editText.text.clear()
    }

    fun setOnFieldChangedListener(listener: OnFieldChangedListener<in String>) {
        this.listener = listener
    }
}
