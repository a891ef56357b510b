// WaterTrackAdapter parts whose classes are not in the build yet: the water card's composable content (PreferencesContent mode 5: WaterTrackCards.waterTrackCard), which waits for the water card's composables.
// Each moves back into WaterTrackAdapter.java when its classes build. Not compiled (sources-out.txt).
import com.selrovan.account.preferences.PreferencesContent;

                composeView.setContent(
                        (Function2) ComposableLambdaKt.composableLambdaInstance(
                                -728069286, true, new PreferencesContent(5, waterTrackInfo, this))
                );
