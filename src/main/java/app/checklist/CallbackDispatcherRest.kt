// CallbackDispatcher's cases that can't compile (verbatim); each moves back into CallbackDispatcher.kt as what it
// names builds. Not compiled (sources-out.txt).
// 3: MealDetailsBottomSheet's args and mealAdapters, which the built sheet does not hold, and vlayout's
//    VirtualLayoutManager (not served). 8, 9, 10 and 14: copies of the served calendar library's own month and
//    week index lambdas, which reach its internals (CalendarState.c(), glide.d.j, yc.c/yc.d, k0_2.k) and, for 14,
//    compose.yearcalendar.YearCalendarState, which calendar-compose 2.5.0 does not hold. 13: FoodStoreViewModel's
//    private foodRepository and the obfuscated g0.a_2, which no file holds. The else: come.evdanor.zxing.ui.CaptureFragment,
//    whose built copy (come.ellisapps.zxing.ui) holds no searchText or tvCaptureSearch.
// Import this adds: com.alibaba.android.vlayout.VirtualLayoutManager
// Import this adds: com.evdanor.itb.business.repository.FoodRepository
// Import this adds: com.evdanor.itb.business.ui.mealplan.MealDetailsBottomSheet
// Import this adds: com.evdanor.itb.business.ui.tracker.FoodStoreViewModel
// Import this adds: com.google.android.gms.internal.play_billing.k0_2
// Import this adds: com.kizitonwose.calendar.compose.CalendarState
// Import this adds: com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState
// Import this adds: com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
// Import this adds: com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState
// Import this adds: come.evdanor.zxing.ui.CaptureFragment
// Import this adds: app.mealplan.callbacks.MealPlanAdapters
// Import this adds: java.time.DayOfWeek
// Import this adds: java.time.LocalDate
// Import this adds: org.joda.time.DateTime

            3 -> {
                val pair = p1 as Pair<User?, Resource<MealPlan>?>?
                val sheet = this.target as MealDetailsBottomSheet
                // A missing pair, user, resource or plan ends the call with no UI change.
                if (pair == null) return Unit
                val user = pair.first ?: return Unit
                val resource = pair.second ?: return Unit
                val mealPlan = resource.data ?: return Unit
                val startDate = mealPlan.startDate
                if (startDate != null) {
                    // The day index is added to the plan start, so day 0 is the start date itself.
                    val time = startDate.plusDays(sheet.args.day)
                    // Both sides are cut to the start of day, so only the calendar day decides
                    // whether "today" is shown.
                    if (time.withTimeAtStartOfDay().isEqual(DateTime.now().withTimeAtStartOfDay())) {
                        sheet.binding.tvTitle.text = sheet.getString(R.string.today)
                    } else {
                        sheet.binding.tvTitle.text = time.toString("EEEE")
                    }
                    ViewUtils.visible(sheet.binding.tvTitleDate)
                    sheet.binding.tvTitleDate.text = sheet.getString(R.string.comma_prefixed, time.toString("MMM dd"))
                } else {
                    // Without a start date the title is 1-based: day 0 is shown as day 1.
                    sheet.binding.tvTitle.text = sheet.getString(R.string.fmt_mealplan_day, sheet.args.day + 1)
                }
                // Only the entries of the shown day and meal type
                val foods = (mealPlan.foods + mealPlan.customFoods).filter {
                    it.type == sheet.args.mealType && it.day == sheet.args.day
                }
                val recipes = (mealPlan.recipes + mealPlan.customRecipes).filter {
                    it.type == sheet.args.mealType && it.day == sheet.args.day
                }
                val adapters = sheet.mealAdapters
                // Adapters are built only on the first call; later calls refresh the decimal and
                // plan flags on both child adapters before swapping in the new lists.
                if (adapters == null) {
                    val isUseDecimals = user.isUseDecimals
                    val lossPlan = user.lossPlan
                    val imageLoader = sheet.imageLoader
                    val manager = VirtualLayoutManager(sheet.requireContext(), 1)
                    val newAdapters = MealPlanAdapters(isUseDecimals, lossPlan, imageLoader, manager)
                    newAdapters.setData(foods, recipes)
                    sheet.mealAdapters = newAdapters
                } else {
                    val foodAdapter = adapters.foodAdapter
                    foodAdapter.isUseDecimals = user.isUseDecimals
                    foodAdapter.lossPlan = user.lossPlan
                    foodAdapter.notifyDataSetChanged()
                    val recipeAdapter = adapters.recipeAdapter
                    recipeAdapter.isUseDecimals = user.isUseDecimals
                    recipeAdapter.lossPlan = user.lossPlan
                    recipeAdapter.notifyDataSetChanged()
                    adapters.delegateAdapter.notifyDataSetChanged()
                    sheet.mealAdapters?.setData(foods, recipes)
                }
                // Assigned after both branches, so the list shows the adapter that was just built
                // or updated.
                sheet.binding.rvMeals.adapter = sheet.mealAdapters?.delegateAdapter
                return Unit
            }
            8 -> {
                val offset = p1 as Int
                val state = this.target as CalendarState
                return com.bumptech.glide.d.j(
                    state.c(),
                    offset,
                    state.c.value as DayOfWeek,
                    state.d_2.value as xc.f_2
                ).g
            }
            9 -> {
                val offset = p1 as Int
                val state = this.target as HeatMapCalendarState
                val startMonth = state.a()
                val firstDayOfWeek = state.c.value as DayOfWeek
                // Offset counts whole months from the start month, so offset 2 is two months after
                // it.
                val month = startMonth.plusMonths(offset.toLong())
                val firstDay = month.atDay(1)
                // Days shown before the first day of the month
                val inDays = if (offset == 0) {
                    com.bumptech.glide.c.e(firstDayOfWeek, firstDay.dayOfWeek)
                } else {
                    -com.bumptech.glide.c.e(firstDay.dayOfWeek, firstDayOfWeek)
                }
                // Cells left over after in-days plus month length are padded to a whole week: 31
                // days with 3 in-days gives 34 % 7 = 6, so 1 out-day and 35 cells; a sum already
                // divisible by 7 gets 0 out-days.
                val monthDays = (month.lengthOfMonth() + inDays) % 7
                val outDays = if (monthDays != 0) 7 - monthDays else 0
                return yc.c(month, inDays, outDays).g
            }
            10 -> {
                val offset = p1 as Int
                val state = this.target as WeekCalendarState
                val startDateAdjusted = state.a.value as LocalDate
                val desiredStartDate = state.c.value as LocalDate
                val desiredEndDate = state.d.value as LocalDate
                // Offset counts whole weeks from the adjusted start date; offset 2 is 14 days
                // later.
                val date = startDateAdjusted.plusWeeks(offset.toLong())
                return yc.d(date, desiredStartDate, desiredEndDate).d_2
            }
            13 -> {
                val query = p1 as String
                val model = this.target as FoodStoreViewModel
                // An empty query yields an empty stream rather than searching.
                val observable = if (query.isEmpty()) {
                    bf.q_2.empty()
                } else {
                    (model.foodRepository as FoodRepository).searchFoods(query)
                }
                return g0.a_2.a(observable)
            }
            14 -> {
                val offset = p1 as Int
                val state = this.target as YearCalendarState
                return k0_2.k(state.a(), offset, state.c.value as DayOfWeek, state.d.value as xc.f_2)
            }
            else -> {
                val sequence = p1 as CharSequence
                val fragment = this.target as CaptureFragment
                fragment.searchText = sequence.toString()
                // An empty search shows this fixed digit string instead.
                fragment.binding.tvCaptureSearch.text =
                    if (TextUtils.isEmpty(fragment.searchText)) "1234567890" else fragment.searchText
                return Unit
            }
