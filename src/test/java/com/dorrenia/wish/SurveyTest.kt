/*
 * Drives MultiChoiceRadioButtonSurvey inside a started activity and records each listener callback
 * as text, so a whole run is checked as one list. The first test follows an answer to its next
 * question, which is bound only after 200 ms on the main looper. The second covers a typed Other
 * answer, skipping, reset and a hidden Other option.
 */
package com.dorrenia.wish

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.common.core.data.model.SurveyOption
import app.common.core.data.model.SurveyQuestion
import com.dorrenia.joyful.R
import com.dorrenia.wish.activity.trustbuilding.TrustBuildingLearnMoreActivity
import com.dorrenia.wish.ui.survey.MultiChoiceRadioButtonSurvey
import com.dorrenia.wish.ui.view.FormField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    private val activity = buildActivity(TrustBuildingLearnMoreActivity::class.java).setup().get()
    private val survey = MultiChoiceRadioButtonSurvey(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()
    private val listener = object : MultiChoiceRadioButtonSurvey.SurveyListener {
        override fun onOptionSelected(selected: String?) { events += "selected $selected" }
        override fun onOptionChosen(selected: String?, isRequired: Boolean) { events += "chosen $selected $isRequired" }
        override fun onSkipped() { events += "skipped" }
        override fun onOtherSubmitted(value: String?, isRequired: Boolean) { events += "other $value $isRequired" }
    }
    private val group = survey.findViewById<RadioGroup>(R.id.option_group)
    private val other = survey.findViewById<FormField>(R.id.other_source_input)
    /**
     * FormField's only child is its EditText, so the test types into it directly.
     */
    private val typed = other.getChildAt(0) as EditText
    private val submit = survey.findViewById<Button>(R.id.submit_button)
    private val skip = survey.findViewById<Button>(R.id.skip_button)

    private fun shown() = listOf(survey.findViewById<TextView>(R.id.question).text.toString()) +
        (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() }

    private fun visibilities(vararg views: View) = views.map { it.visibility }

    /**
     * Advances the main looper's clock, which runs every task that falls due by then.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun twoQuestionRunReportsTheSelectionThenTheFinalChoice() {
        val last = SurveyQuestion("Which size?", listOf(SurveyOption("s", "Small"), SurveyOption("l", "Large")), isRequired = true)
        survey.bindQuestion(SurveyQuestion("Did you buy?", listOf(SurveyOption("y", "Yes", last), SurveyOption("n", "No"))), listener)
        // An extra Other button follows the real options. Skip stays invisible because this
        // question is not skippable.
        assertEquals(listOf("Did you buy?", "Yes", "No", "Other"), shown())
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), visibilities(group.getChildAt(2), skip))

        (group.getChildAt(0) as RadioButton).performClick()
        // The click reports the selection at once, but the next question is not shown yet.
        assertEquals(listOf("selected y"), events)
        // At 199 ms the old question is still shown; one more millisecond brings in the next.
        idleFor(199)
        assertEquals("Did you buy?", shown()[0])
        idleFor(1)
        assertEquals(listOf("Which size?", "Small", "Large", "Other"), shown())
        (group.getChildAt(1) as RadioButton).performClick()
        // "Large" has no next question, so the click reports a final choice with the question's
        // isRequired flag instead of a selection.
        assertEquals(listOf("selected y", "chosen l true"), events)
    }

    @Test
    fun otherSubmitSkipAndReset() {
        val question = SurveyQuestion("How did you find us?", listOf(SurveyOption("ad", "An ad")), otherHint = "Where?", isSkippable = true)
        survey.bindQuestion(question, listener)
        // The input and submit stay invisible until Other is picked, and skip shows because the
        // question is skippable.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), visibilities(other, submit, skip))
        assertEquals("Where?", typed.hint)

        // Child 1 is the Other button, which follows the single real option.
        group.getChildAt(1).performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), visibilities(other, submit))
        // Submit starts disabled while the field is empty, and the field takes focus for typing.
        assertEquals(listOf(false, true), listOf(submit.isEnabled, typed.hasFocus()))
        // Submit follows the text: it is enabled for any non-empty text and disabled again once
        // the text is emptied.
        typed.setText("x")
        assertEquals(true, submit.isEnabled)
        typed.setText("")
        assertEquals(false, submit.isEnabled)
        typed.setText("A friend")
        submit.performClick()
        skip.performClick()
        // isRequired defaults to false, which is why "false" appears in the other event.
        assertEquals(listOf("other A friend false", "skipped"), events)

        group.getChildAt(0).performClick()
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), visibilities(other, submit))
        // reset clears the checked option, where -1 means none, and empties the typed text.
        survey.reset()
        assertEquals(listOf(-1, ""), listOf(group.checkedRadioButtonId, other.getText()))

        survey.bindQuestion(SurveyQuestion("Again?", listOf(SurveyOption("ad", "An ad")), isOtherOptionHidden = true), listener)
        // With isOtherOptionHidden, the Other button is gone rather than invisible, and skip is
        // invisible again.
        assertEquals(listOf(View.GONE, View.INVISIBLE), visibilities(group.getChildAt(1), skip))
    }
}
