// TrackerChecklistAdapter parts whose classes are not in the build yet: the card's click (com.facebook.p_2 kind 11),
// which opens the settings part's getting-started checklist. Moves back into TrackerChecklistAdapter.java when it builds.
// Not compiled (sources-out.txt).
import com.facebook.p_2;
        holder.itemView.setOnClickListener(new p_2(this, 11));
