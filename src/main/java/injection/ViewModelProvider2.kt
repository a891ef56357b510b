package injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import viewmodel.createViewModel

/** A fragment's view model from Koin, created on first use and kept in the fragment's view model store. */
@OptIn(KoinInternalApi::class)
object ViewModelProvider2 {
    @JvmStatic
    fun <T : ViewModel> get(fragment: Fragment, type: Class<T>): Lazy<T> = lazy {
        createViewModel(type.kotlin, fragment.viewModelStore, fragment.defaultViewModelCreationExtras, fragment.getKoinScope())
    }
}
