/*
 * Shows one survey question at a time as a radio group of answer buttons, followed by a fixed
 * "other" button that opens a text input with a submit button. bindQuestion rebuilds the answer
 * buttons and attaches new listeners tied to the given question. Picking an answer that has a
 * follow-up reports it, then after a short delay slides this same view in and binds the follow-up
 * question. Picking an answer with no follow-up reports a final choice. The binding and the slide
 * animation are reused for every question one instance shows.
 */
package com.dorrenia.wish.ui.survey

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.core.data.model.SurveyOption
import app.common.core.data.model.SurveyQuestion
import app.common.core.databinding.MultiChoiceRadioButtonSurveyBinding
import app.common.core.extensions.getDimensionPixelSize
import app.common.core.extensions.hide
import app.common.core.extensions.hideAll
import app.common.core.extensions.inflater
import app.common.core.extensions.makeGone
import app.common.core.extensions.setPaddings
import app.common.core.extensions.setTextSizeDimen
import app.common.core.extensions.show
import app.common.core.extensions.showAll
import app.common.core.util.KeyboardUtil
import com.dorrenia.joyful.R
import com.dorrenia.wish.ui.view.FormField

class MultiChoiceRadioButtonSurvey @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private class OptionCheckedListener(
        private val binding: MultiChoiceRadioButtonSurveyBinding, private val survey: MultiChoiceRadioButtonSurvey,
        private val surveyQuestion: SurveyQuestion, private val listener: SurveyListener?
    ) : RadioGroup.OnCheckedChangeListener {
        /**
         * Runs on the view's handler after the delay. It starts the slide before rebinding, so the
         * new question's content is what animates in.
         */
        private class AdvanceRunnable(
            private val surveyQuestion: SurveyQuestion, selected: String,
            private val optionCheckedListener: OptionCheckedListener
        ) : Runnable {
            override fun run() {
                optionCheckedListener.survey.startAnimation(optionCheckedListener.survey.slideAnimation)
                optionCheckedListener.survey.bindQuestion(surveyQuestion, optionCheckedListener.listener)
            }

        }

        /**
         * RadioGroup reports -1 when the check is cleared, as reset and bindQuestion do. The check
         * on id skips those callbacks.
         */
        override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
            if (id >= 0) {
                if (id != R.id.other_source_option) {
                    hideAll(binding.otherSourceInput, binding.submitButton)
                    // Answer buttons use their list index as view id, so this finds the button
                    // that was just checked. Its tag holds the option id that is reported. If a
                    // button has no tag, the selection is ignored.
                    val button = radioGroup.findViewById<AppCompatRadioButton>(id)
                    val tag = button?.tag
                    tag?.let {
                        val selected = it.toString()
                        // A non-null result starts the follow-up flow. Null means this answer ends
                        // the chain and is reported with the question's required flag.
                        val nextQuestion = surveyQuestion.nextQuestion(selected)
                        if (nextQuestion != null) {
                            listener?.onOptionSelected(selected)
                            // The callback fires at once, and the next question appears 200 ms
                            // later, which leaves the checked state visible briefly.
                            survey.postDelayed(AdvanceRunnable(nextQuestion, selected, this), 200L)
                        } else {
                            listener?.onOptionChosen(selected, surveyQuestion.isRequired)
                        }
                    }
                } else {
                    showAll(binding.otherSourceInput, binding.submitButton)
                    KeyboardUtil.showKeyboard(binding.otherSourceInput)
                }
            }
        }
    }

    private class OtherTextWatcher<T>(
        private val binding: MultiChoiceRadioButtonSurveyBinding
    ) : FormField.OnFieldChangedListener<T> {

        /**
         * The changed value itself is ignored. The input's current text decides it, so submit is
         * enabled only while at least one character is present.
         */
        override fun onFieldChanged(t: T) {
            binding.submitButton.setEnabled(!binding.otherSourceInput.getText().isNullOrEmpty())
        }

    }

    private class SubmitClickListener(
        private val binding: MultiChoiceRadioButtonSurveyBinding, private val survey: MultiChoiceRadioButtonSurvey,
        private val surveyQuestion: SurveyQuestion, private val listener: SurveyListener?
    ) : OnClickListener {
        override fun onClick(view: View) {
            // Reports whatever text the input holds, together with the question's required flag.
            listener?.onOtherSubmitted(binding.otherSourceInput.getText(), surveyQuestion.isRequired)
        }

    }

    private val binding: MultiChoiceRadioButtonSurveyBinding =
        MultiChoiceRadioButtonSurveyBinding.inflate(inflater(), this, true)
    /**
     * Moves the view horizontally from one full parent width to the right into its resting
     * position, with no vertical movement, over 150 ms.
     */
    private val slideAnimation = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
        TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f
    ).apply {
        duration = 150
        interpolator = AccelerateDecelerateInterpolator()
    }

    interface SurveyListener {
        fun onOptionSelected(selected: String?)
        fun onOptionChosen(selected: String?, isRequired: Boolean)
        fun onSkipped()
        fun onOtherSubmitted(value: String?, isRequired: Boolean)
    }

    init {
        // Only horizontal padding is set here. Top and bottom keep their values from the layout.
        val padding = getDimensionPixelSize(R.dimen.twenty_eight_padding)
        setPaddings(left = padding, right = padding)
    }

    /**
     * clearCheck fires the checked-change callback with -1, which OptionCheckedListener ignores,
     * so resetting reports nothing.
     */
    fun reset() {
        binding.optionGroup.clearCheck()
        binding.otherSourceInput.clear()
    }

    fun bindQuestion(surveyQuestion: SurveyQuestion, listener: SurveyListener?) {
        binding.question.text = surveyQuestion.questionText
        // Remove the previous options, keeping the trailing "other" option
        binding.optionGroup.removeViews(0, binding.optionGroup.childCount - 1)
        // Cleared once the checked button is gone, so its stale id can't uncheck a new option
        binding.optionGroup.clearCheck()
        // Each index is both the button's view id and its position, inserted ahead of the "other"
        // button. For options A and B, they get ids 0 and 1 and the "other" button ends up third.
        surveyQuestion.options.forEachIndexed { index, item ->
            binding.optionGroup.addView(createOptionButton(index, item), index)
        }

        val otherSourceOption = binding.optionGroup.findViewById<AppCompatRadioButton>(R.id.other_source_option)
        // The "other" button survives rebinding, so its visibility has to be set again for every
        // question.
        if (surveyQuestion.isOtherOptionHidden) {
            otherSourceOption.makeGone()
        } else {
            otherSourceOption.show()
        }

        // Collapses any input left open from the previous question. The listeners below replace
        // the old ones, so callbacks always refer to the current question.
        hideAll(binding.otherSourceInput, binding.submitButton)
        binding.optionGroup.setOnCheckedChangeListener(OptionCheckedListener(binding, this, surveyQuestion, listener))

        binding.submitButton.setEnabled(false)
        binding.otherSourceInput.setHint(surveyQuestion.otherHint)
        binding.otherSourceInput.setOnFieldChangedListener(OtherTextWatcher<Any>(binding))
        binding.submitButton.setOnClickListener(SubmitClickListener(binding, this, surveyQuestion, listener))

        // Skippability is reapplied for each question, and a new click handler replaces the
        // previous one.
        if (surveyQuestion.isSkippable) {
            binding.skipButton.show()
            binding.skipButton.setOnClickListener {
                if (listener != null) listener.onSkipped()
            }
        } else {
            binding.skipButton.hide()
        }
    }

    /**
     * The caller passes the list index as id, which OptionCheckedListener later resolves through
     * findViewById.
     */
    private fun createOptionButton(id: Int, option: SurveyOption): AppCompatRadioButton {
        val optionButton = AppCompatRadioButton(getContext()).apply {
            this.id = id
            this.text = option.text
            this.tag = option.id
        }
        optionButton.setTextSizeDimen(R.dimen.text_size_fourteen)
        val padding = getDimensionPixelSize(R.dimen.eight_padding)
        optionButton.setPaddings(top = padding, bottom = padding)
        return optionButton
    }
}
