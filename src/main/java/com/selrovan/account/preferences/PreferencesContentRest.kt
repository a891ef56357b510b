// PreferencesContent's modes whose classes are not in the build yet; each moves back into PreferencesContent's
// content when they build: 1 (`DeferredAction`, `CommunityActionThunk` 26, `MyGroupsComposableSingletons`), 4 (the
// home tab's GLP-1 banner: `Glp1Banners.banner` is `com.selrovan.tracker.glp1.GLPBanner`, `Glp1BannerState` its
// `GLPBannerData`, with `app.tracker.callbacks.GLP1BannerCallback`) and 5 (the home tab's water card:
// `WaterTrackCards.waterTrackCard` is `com.selrovan.tracker.watertracker.WaterTrackCardDefault`, `WaterTrackerState`
// its `WaterTrackInfo` (`amount` is `currentTrack`, `servingUnit` is `unit`), `WaterTrackCallback` is
// `app.tracker.callbacks.WaterTrackActions`). Their calls pass the `Composer` by hand: in the content lambda they
// call the composables as source does. Not compiled (sources-out.txt).
import app.tracker.callbacks.GLP1BannerCallback
import adaptercallbacks.WaterTrackCallback
import com.evdanor.itb.business.adapter.tracker.GLP1BannerAdapter
import com.evdanor.itb.business.adapter.tracker.WaterTrackAdapter
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.publicprofile.mygroups.MyGroupsComposableSingletons
import com.selrovan.tracker.glp1.Glp1BannerState
import com.selrovan.tracker.glp1.Glp1Banners
import com.selrovan.tracker.watertracker.WaterTrackCards
import com.selrovan.tracker.watertracker.WaterTrackerState

            // Mode 1: primary must be a DeferredAction and secondary a MutableState.
            1 -> {
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This group must be closed by endReplaceGroup before the button is emitted.
                    composer.startReplaceGroup(-180668709)
                    val action = primary as DeferredAction
                    // The click thunk is rebuilt only when the action changes or nothing is stored
                    // yet, so the button keeps one lambda across recompositions.
                    val changed = composer.changed(action)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Empty) {
                        rememberedValue = CommunityActionThunk(26, action, secondary as MutableState<*>)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function = rememberedValue as Function0<*>
                    composer.endReplaceGroup()
                    ButtonKt.TextButton(
                        function, null, false, null, null, null, null, null, null,
                        MyGroupsComposableSingletons.textButtonContent, composer, 805306368, 510
                    )
                }
            }
            4 -> {
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null banner state throws here, so mode 4 needs a non-null state.
                    val bannerState = (primary as Glp1BannerState?)!!
                    val adapter = secondary as GLP1BannerAdapter
                    // Both callbacks wrap the same adapter and differ only by index; their
                    // positions decide which banner action each serves.
                    Glp1Banners.banner(
                        null, bannerState, GLP1BannerCallback(adapter, 0), GLP1BannerCallback(adapter, 1), composer, 0
                    )
                }
            }
            else -> {
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // primary must be a WaterTrackerState and secondary a WaterTrackAdapter.
                    val waterState = primary as WaterTrackerState
                    val amount = waterState.amount
                    val adapter = secondary as WaterTrackAdapter
                    // The three callbacks differ only by index; swapping them in the call swaps
                    // the card actions.
                    val callback = WaterTrackCallback(adapter, 0)
                    val callback1 = WaterTrackCallback(adapter, 1)
                    val callback2 = WaterTrackCallback(adapter, 2)
                    WaterTrackCards.waterTrackCard(
                        null, amount, waterState.goal, waterState.servingUnit, callback, callback1, callback2,
                        composer, 0
                    )
                }
            }
