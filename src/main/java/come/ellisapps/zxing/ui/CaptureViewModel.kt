/*
 * Exposes the scanner's barcode lookup to the fragment as one Single.
 */
package come.ellisapps.zxing.ui

import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.RxSchedulers
import repository.CaptureSource

/**
 * searchUpc chains stored foods matching the code, resolveUpc with those foods and the code, then
 * loadNutrients; an error in any step skips the later ones.
 */
class CaptureViewModel(
    val searchRepository: CaptureSource,
    val preferenceUtil: AppPreferences,
) : BaseViewModel() {

    // Looks the barcode up in the stored foods, off the main thread
    fun searchUpc(result: String) = searchRepository.localSource.foodDao.getFoodsByUpc(result)
        .flatMap { foods -> searchRepository.resolveUpc(foods, result) }
        .flatMap { food -> searchRepository.loadNutrients(food) }
        .compose(RxSchedulers.applySingleSchedulers())
}
