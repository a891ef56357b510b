// SyncRepository.getUserAsOfDate, waiting for app.util.AppUtils (adjustToWeekday) to build; it moves back
// into SyncRepository's companion then. Not compiled (sources-out.txt).
// Imports it adds: app.util.AppUtils, com.evdanor.itb.common.utils.NutritionHelper, com.google.gson.Gson,
// org.joda.time.Days.
        /**
         * Returns the passed user unless trackDate is more than six whole days after the start of
         * the current week and is not in the future. Example: with the week starting on the 1st, a
         * date on the 9th gives 8 and qualifies.
         */
        fun getUserAsOfDate(user: User, trackDate: DateTime): User {
            val currentWeekStart = AppUtils.adjustToWeekday(DateTime.now(), user.weekStartDay)
            val daysBetweenTracked = Days.daysBetween(currentWeekStart.withTimeAtStartOfDay(), trackDate).days
            if (daysBetweenTracked > 6 && !trackDate.isAfterNow) {
                val globalActionDao = DbHolder.db.globalActionDao()
                // End of the week that contains the tracked date
                val weekEnd = NutritionHelper.endOfDay(
                    AppUtils.adjustToWeekday(trackDate, user.weekStartDay).plusDays(6)
                )!!

                // The loadBeforeDate result is preferred; loadAfterDate is tried only when it
                // returns null, so some snapshot is used whenever one exists for this user.
                var globalAction = globalActionDao.loadBeforeDate("userInfoChanged", user.id, weekEnd)

                if (globalAction == null) {
                    globalAction = globalActionDao.loadAfterDate("userInfoChanged", user.id, weekEnd)
                }
                // An empty infoJson falls through to the passed user. A snapshot that fromJson
                // turns into null throws because of the force-unwrap.
                if (globalAction != null && !TextUtils.isEmpty(globalAction.infoJson)) {
                    return Gson().fromJson(globalAction.infoJson, User::class.java)!!
                }
            }
            return user
        }

