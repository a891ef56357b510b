// GLP1BannerAdapter parts whose classes are not in the build yet: the banner's composable content (PreferencesContent mode 4: Glp1Banners.banner), which waits for the GLP-1 banner's composables.
// Each moves back into GLP1BannerAdapter.java when its classes build. Not compiled (sources-out.txt).
import com.selrovan.account.preferences.PreferencesContent;

        // Each bind replaces the previous content with this position's banner data.
        compose.setContent(
                (Function2) ComposableLambdaKt.composableLambdaInstance(
                        -1242323626, true, new PreferencesContent(4, stats, this)
                )
        );
