// DefinitionInvoker's kind 15 (a resource paired with the explore screen's meal-plan choice): its
// ChoiceBase, the base of app.mealplan.callbacks.FirstChoice, stands nowhere in the tree. It moves back
// into DefinitionInvoker.kt when ChoiceBase builds. Not compiled (sources-out.txt).
// Import this branch adds:
import app.mealplan.callbacks.ChoiceBase

// invoke(p1, p2):
            15 -> { val source = p1 as Resource<*>; val event = p2 as ChoiceBase; source to event }
