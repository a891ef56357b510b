// LazyListContentBuilder's lines that wait for classes not in the build (verbatim): branches 0, 2 and 3, the search tabs,
// the followees list and the settings panel of other versions of those screens (SearchTab, TabItemContent,
// FolloweesHeaderItem, FolloweeItemContent, RouteItem, StepTrackingItem, SettingsPanelLambdas ..., which no file holds).
// (Branch 1, the recipe detail, is back.) They move back into LazyListContentBuilder.kt, in
// invoke's when (branch), before else, when their classes build.
// Not compiled (sources-out.txt). Imports these lines add:
// import androidx.compose.foundation.layout.PaddingKt
// import androidx.compose.foundation.layout.SizeKt
// import androidx.compose.foundation.lazy.LazyListState
// import androidx.compose.foundation.shape.RoundedCornerShapeKt
// import androidx.compose.runtime.internal.ComposableLambdaKt
// import androidx.compose.ui.Modifier
// import com.selrovan.account.publicprofile.followees.FolloweesProdViewModel
// import com.selrovan.account.settingspanel.SettingsPanelProdViewModel
// import searchtabs.SearchTab
// import typography.AppTypography

// In invoke, the first cases of when (branch):
            0 -> {
                val scope = p1 as LazyListScope
                val tabs = primaryArg as ArrayList<*>
                val selectedTab = secondaryArg as SearchTab
                val onAction = tertiaryArg as Function1<Any?, Unit>
                val coroutineScope = quaternaryArg as kotlinx.coroutines.CoroutineScope
                val scrollState = quinaryArg as LazyListState
                val zeroBitesTitle = senaryArg as String
                val context = septenaryArg as Context
                // Built once per invoke and shared by every tab: 100dp wide and 41dp tall.
                val modifier = SizeKt.height_3ABfNKs(
                    SizeKt.width_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(100)),
                    Dp.constructor_impl(41)
                )
                val itemTextStyle = AppTypography.title2
                // A 60dp radius is more than half the 41dp height. RoundedCornerShape clamps each
                // corner to half the shorter side, so the ends come out fully rounded.
                val rectShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(60))
                val paddingValues = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0))
                // No key function is passed, so tabs are identified by index. The third argument
                // supplies the content type per index. There is one item per entry in tabs, and an
                // empty list emits none.
                scope.items(
                    tabs.size,
                    null as Function1<Int, Any?>?,
                    SearchTabKey(tabs),
                    ComposableLambdaKt.composableLambdaInstance(
                        -1091073711,
                        true,
                        TabItemContent(
                            tabs,
                            selectedTab,
                            modifier,
                            itemTextStyle,
                            rectShape,
                            paddingValues,
                            onAction,
                            coroutineScope,
                            scrollState,
                            zeroBitesTitle,
                            context
                        )
                    )
                )
            }
            // Followees list. The header row is only shown while isSearching is false.
            2 -> {
                val scope = p1 as LazyListScope
                val isSearching = primaryArg as MutableState<Boolean>
                val viewState = tertiaryArg as State<*>
                val viewModel = quaternaryArg as FolloweesProdViewModel
                val onFolloweeClick = quinaryArg as com.quabetro.spoonacular.search.SearchCallback
                val showUnfollowAlert = senaryArg as MutableState<Boolean>
                val unfollowUserId = septenaryArg as MutableState<String>

                // Read when the list is built. Toggling isSearching changes the header only when
                // this builder runs again.
                if (!isSearching.value) {
                    scope.item(
                        key = null,
                        contentType = null,
                        content = ComposableLambdaKt.composableLambdaInstance(
                            2067275676,
                            true,
                            com.selrovan.account.publicprofile.followees.FolloweesHeaderItem(
                                secondaryArg as com.selrovan.account.publicprofile.followees.FolloweesHeaderData,
                                isSearching
                            )
                        )
                    )
                }
                // The users list is taken from viewState.value at build time. A cast failure here
                // means viewState holds something other than FolloweesViewState.
                val users = (viewState.value as com.selrovan.account.publicprofile.followees.FolloweesViewState).users
                // Each user row gets a key derived from users, so rows keep their item state when
                // the list reorders. Keys have to be unique within the list, or LazyColumn throws.
                scope.items(
                    count = users.size,
                    key = com.selrovan.account.publicprofile.followees.FolloweeItemKey(
                        com.quabetro.spoonacular.hub.widgets.WidgetLambda(14),
                        users
                    ),
                    contentType = com.selrovan.account.publicprofile.followees.FolloweeItemContentType(
                        com.selrovan.account.publicprofile.followees.FolloweeNullContentType,
                        users
                    ),
                    itemContent = ComposableLambdaKt.composableLambdaInstance(
                        -632812321,
                        true,
                        com.selrovan.account.publicprofile.followees.FolloweeItemContent(
                            users,
                            viewModel,
                            onFolloweeClick,
                            viewState,
                            showUnfollowAlert,
                            unfollowUserId
                        )
                    )
                )
            }
            // Settings panel. Seven fixed items always appear in this order, with no conditional
            // rows.
            3 -> {
                val scope = p1 as LazyListScope
                val onRouteClicked = primaryArg as com.quabetro.spoonacular.search.SearchCallback
                val viewState = secondaryArg as State<*>
                val viewModel = tertiaryArg as SettingsPanelProdViewModel
                val healthConnectLauncher = quaternaryArg as androidx.activity.compose.ManagedActivityResultLauncher<*, *>
                val requestFitbitAccess = quinaryArg as com.selrovan.account.myprofile.FitbitAccessRequester
                val showStepTrackingSheet = senaryArg as MutableState<Boolean>
                val navController = septenaryArg as androidx.navigation.NavController

                // The header is a shared lambda rather than a per-instance one, since it takes
                // none of this screen's state.
                scope.item(
                    key = null,
                    contentType = null,
                    content = com.selrovan.account.settingspanel.SettingsPanelLambdas.headerItem
                )
                scope.item(
                    key = null,
                    contentType = null,
                    content = ComposableLambdaKt.composableLambdaInstance(
                        -1522819971,
                        true,
                        com.selrovan.account.settingspanel.RouteStateItem(onRouteClicked, viewState)
                    )
                )
                scope.item(
                    key = null,
                    contentType = null,
                    content = ComposableLambdaKt.composableLambdaInstance(
                        -1658847268,
                        true,
                        com.selrovan.account.settingspanel.RouteItem(onRouteClicked)
                    )
                )
                // The step-tracking row gets both connection paths, the Health Connect launcher
                // and the Fitbit requester, plus the flag that opens the tracking sheet.
                scope.item(
                    key = null,
                    contentType = null,
                    content = ComposableLambdaKt.composableLambdaInstance(
                        -1794874565,
                        true,
                        com.selrovan.account.settingspanel.StepTrackingItem(
                            viewState,
                            onRouteClicked,
                            viewModel,
                            healthConnectLauncher,
                            requestFitbitAccess,
                            showStepTrackingSheet
                        )
                    )
                )
                scope.item(
                    key = null,
                    contentType = null,
                    content = ComposableLambdaKt.composableLambdaInstance(
                        -1930901862,
                        true,
                        com.selrovan.account.settingspanel.NavigationItem(
                            onRouteClicked,
                            viewState,
                            navController,
                            viewModel
                        )
                    )
                )
                scope.item(
                    key = null,
                    contentType = null,
                    content = ComposableLambdaKt.composableLambdaInstance(
                        -2066929159,
                        true,
                        com.selrovan.account.settingspanel.NavControllerItem(navController)
                    )
                )
                scope.item(
                    key = null,
                    contentType = null,
                    content = ComposableLambdaKt.composableLambdaInstance(
                        2092010840,
                        true,
                        com.selrovan.account.settingspanel.SettingsFooterItem(viewState)
                    )
                )
            }
