// HeaderTrackerAdapter parts whose classes are not in the build yet: the streak card (StreakComposeView, StreaksViewModel, the l_2 listener), which waits for the streak header's composables.
// Each moves back into HeaderTrackerAdapter.java when its classes build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.home.StreakComposeView;

import com.facebook.internal.l_2;

import com.quabetro.streaks.StreaksViewModel;

    public StreakComposeView streakView;

    public StreaksViewModel streaksViewModel;

        streakView = holder.findView(R.id.streaks_view);
        streakView.setListener(new l_2(this));
        streakView.setViewModel(streaksViewModel);

        // Without a user, the streak card keeps whatever visibility the layout gives it.
        if (user != null) {
            streakView.setVisibility(user.isShowStreaks ? View.VISIBLE : View.GONE);
        }
