package community

import api2.ItbApi
import com.evdanor.itb.common.entities.Report
import io.reactivex.Completable

/** Sends a user's report of wrong data in a food or a recipe (its [Report] text) to the server. */
class FlagDataHandler(private val api: ItbApi) {

    fun flag(report: Report): Completable =
        api.flagData(report.reportable.idStr, report.reportable.foodTypeStr, report.toString()).ignoreElements()
}
