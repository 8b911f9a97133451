/*
 * Looks up the survey layout's views once: the question text, the radio group of options, a
 * FormField for a typed answer, and the submit and skip buttons. inflate never attaches during
 * inflation, and adds the root to the parent only when attachToParent is true.
 */
package app.common.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import com.dorrenia.joyful.R
import com.dorrenia.wish.ui.view.FormField

class MultiChoiceRadioButtonSurveyBinding(val root: View) {
    val question: TextView = root.findViewById(R.id.question)
    val optionGroup: RadioGroup = root.findViewById(R.id.option_group)
    /**
     * The layout must declare this view as a FormField, because findViewById casts to the declared
     * type.
     */
    val otherSourceInput: FormField = root.findViewById(R.id.other_source_input)
    val submitButton: Button = root.findViewById(R.id.submit_button)
    val skipButton: Button = root.findViewById(R.id.skip_button)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = MultiChoiceRadioButtonSurveyBinding(
            inflater.inflate(R.layout.multi_choice_radio_button_survey, parent, false).also { if (attachToParent) parent?.addView(it) }
        )
    }
}
