// PreferencesContent's modes whose classes are not in the build yet; each moves back into PreferencesContent's
// content when they build: 1 (`DeferredAction`, `CommunityActionThunk` 26, `MyGroupsComposableSingletons`). Its calls pass the `Composer` by hand: in the content lambda they
// call the composables as source does. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.publicprofile.mygroups.MyGroupsComposableSingletons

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
