/*
 * Pushes each received string into the wrapped subject as its next item.
 */
package app.mealplan.callbacks

import io.reactivex.subjects.Subject

class SubjectNextForwarder(
    private val subject: Subject<String>
) : (String) -> Unit {
    override fun invoke(p0: String) = subject.onNext(p0)
}
