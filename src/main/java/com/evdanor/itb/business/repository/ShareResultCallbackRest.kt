// ShareResultCallback's kind 1 (media picked on a group's screen opens the post composer for that group), waiting for
// GroupDetailsFragment (out) and its getGroup2()/getGroupId2(); RequestManagerData is the picked media's uri (String),
// navigation.AppUtils.startFragment(f, x) is app.codeless.AppUtils' f.startFragment(x). It moves back into
// ShareResultCallback.kt when its classes build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.community.GroupDetailsFragment
import navigation.AppUtils
// invoke(p1), when (kind):
            1 -> {
                val data = p1 as List<RequestManagerData?>
                val fragment = this.target as GroupDetailsFragment
                // An empty selection opens nothing.
                if (data.isNotEmpty()) {
                    // Request code 723 means the media was picked from the gallery
                    var source = if (requestCode == 723) MediaSource2.GALLERY else MediaSource2.CAMERA
                    // Falls back to the fragment's group id when no group object is available.
                    var groupId = fragment.getGroup2()?.id ?: fragment.getGroupId2()
                    AppUtils.startFragment(fragment, CommunityFragments.newShareFragment(ArrayList(data), source, groupId))
                }
                return Unit
            }
