// HomeFragmentRunnable's pieces whose classes are not in the build yet (the screens a link type opens):
// its imports and handleDeepLink's branches. Each moves back into HomeFragmentRunnable.kt when its classes
// build; until then its link type lands on home. Not compiled (sources-out.txt).
// imports
import app.analytics2.AnalyticsTracker2
import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import com.evdanor.itb.business.ui.community.CommunityFragments
import com.evdanor.itb.business.ui.community.InviteFriendFragment
import com.evdanor.itb.business.ui.voice.VoiceTrackingFragment
import com.evdanor.itb.common.entities.DeepLinkTO
import java.util.Locale
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject
// handleDeepLink()'s branches

