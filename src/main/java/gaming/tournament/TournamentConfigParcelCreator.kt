package gaming.tournament

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.TournamentConfig

/**
 * Rebuilds TournamentConfig from a parcel; newArray returns all-null slots for filling.
 */
class TournamentConfigParcelCreator : Parcelable.Creator<TournamentConfig?> {
    override fun createFromParcel(parcel: Parcel): TournamentConfig {
        return TournamentConfig.CREATOR.createFromParcel(parcel)
    }

    override fun newArray(size: Int): Array<TournamentConfig?> {
        return arrayOfNulls(size)
    }
}
