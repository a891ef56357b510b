package rx

import com.evdanor.itb.common.entities.Resource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** Hands a stream to [consumer] as resources: loading on subscribe, each item a success, an error as an error. */
class ResourceObserver<T : Any>(private val consumer: Consumer<Resource<T>>) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        consumer.accept(Resource.loading(null))
    }

    override fun onNext(t: T) {
        consumer.accept(Resource.success(t))
    }

    override fun onError(e: Throwable) {
        consumer.accept(Resource.error(e.message, null))
    }

    override fun onComplete() {
    }
}
