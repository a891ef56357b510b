package app.mealplan.callbacks

import io.reactivex.subjects.b_2

class SubjectNextForwarder(
    private val subject: b_2<String>
) : (String) -> Unit {
    /**
     * Each received string is passed unchanged to the subject's onNext.
     */
    override fun invoke(p0: String) = subject.onNext(p0)
}
