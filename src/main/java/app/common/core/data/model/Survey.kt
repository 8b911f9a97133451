package app.common.core.data.model

/**
 * [nextQuestion] is the question that follows this answer; null when this answer ends the survey.
 */
class SurveyOption(val id: String, val text: String, val nextQuestion: SurveyQuestion? = null)

class SurveyQuestion(
    val questionText: String,
    val options: List<SurveyOption>,
    val isOtherOptionHidden: Boolean = false,
    val otherHint: String? = null,
    val isSkippable: Boolean = false,
    val isRequired: Boolean = false
) {
    fun nextQuestion(selected: String): SurveyQuestion? {
        return options.firstOrNull { it.id == selected }?.nextQuestion
    }
}
