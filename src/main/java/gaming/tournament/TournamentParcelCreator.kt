package gaming.tournament

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.Tournament

/**
 * Rebuilds a Tournament by passing the whole parcel to its constructor.
 */
class TournamentParcelCreator : Parcelable.Creator<Tournament> {
    override fun createFromParcel(parcel: Parcel): Tournament {
        return Tournament(parcel)
    }

    override fun newArray(size: Int): Array<Tournament?> {
        return arrayOfNulls(size)
    }
}
