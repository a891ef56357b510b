/*
 * Forwards values into a MediatorLiveData with setValue, so it must be called on the main thread.
 * Type 0 passes on only the non-null data of successful resources. Type 1 sets the data on success
 * and null on error, and ignores start and loading. Any other type sets the input unchanged.
 */
package app.callbacks2

import androidx.lifecycle.MediatorLiveData
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

internal class ResourceForwarder(
    private val destination: MediatorLiveData<Any?>,
    private val operationType: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (operationType) {
            0 -> {
                val resource = input as Resource<*>
                val data = resource.data
                if (data != null && resource.isSuccess) {
                    ResourceForwarder(destination, 2).invoke(data)
                }
            }
            1 -> {
                val resource = input as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> destination.setValue(resource.data)
                    Status.ERROR -> destination.setValue(null)
                    Status.START, Status.LOADING -> {}
                    else -> {}
                }
            }
            2 -> destination.setValue(input)
            else -> destination.setValue(input)
        }
    }
}
