package app.foodlog

/**
 * A food form's nutrient fields as the user typed them: text, blank when not given. The create-food
 * view model reads them into numbers after the user stops typing.
 */
data class EditableNutrition(
    val calories: String = "",
    val totalFat: String = "",
    val saturatedFat: String = "",
    val carbs: String = "",
    val fiber: String = "",
    val sugar: String = "",
    val protein: String = "",
    val sodium: String = "",
    val cholesterol: String = "",
)
