/*
 * Each invoke pushes its argument into `subject` through onNext.
 */
package app.callbacks2

import io.reactivex.subjects.Subject

class SubjectOnNextFunction(private val subject: Subject<Any>) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        subject.onNext(p1)
    }
}
