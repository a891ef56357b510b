/*
 * Defines the fixed set of menu shortcuts as a sealed interface with sixteen singleton objects,
 * each of which can be passed through an Android Parcel. No object stores its own id, title, icon,
 * tint, enabled flag or line limit. Each property getter hands the object itself to
 * ShortcutItemMapper and returns the result. Parcelling writes a single int, and rebuilding an
 * object is left to the creator class held in that object's CREATOR field. Because the interface
 * is sealed, a when over ShortcutItem can cover every object without an else branch.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

// Every shortcut is a singleton; its attributes are resolved through ShortcutItemMapper.
sealed interface ShortcutItem : Parcelable {
    /**
     * Comes from ShortcutItemMapper.key and is evaluated again on each read, so two objects share
     * an id only if the mapper gives them the same key.
     */
    val id: String
    /**
     * Holds a string resource id, not text, so it must be resolved through a Context or Resources
     * before display; the getter annotation lets lint check it where a string resource is
     * expected.
     */
    @get:StringRes
    val title: Int
    /**
     * Nullable colour resource id; null means the mapper supplied no tint, so callers must handle
     * that case before any resource lookup.
     */
    @get:ColorRes
    val tintColorResId: Int?
    @get:DrawableRes
    val iconResId: Int
    /**
     * Each object fills this from ShortcutItemMapper.isHighlighted, so changing highlighting in
     * the mapper changes this flag too.
     */
    val isEnabled: Boolean
    /**
     * Null when the mapper sets no limit for the title text; otherwise it is the line count to
     * apply.
     */
    val titleMaxLines: Int?

    data object ZeroBites : ShortcutItem {
        // With @JvmField, CREATOR on an object becomes a static field of that class, which is
        // where Android's Parcel looks it up by reflection when reading the value back.
        @JvmField
        val CREATOR: Parcelable.Creator<ZeroBites> = ZeroBitesCreator()

        // None of these getters has a backing field: each calls the mapper on every read and
        // passes this object, so the values never go stale and nothing else needs saving when
        // parcelling.
        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        // Zero reports that the parcel content holds no file descriptors.
        override fun describeContents(): Int = 0
        // Writes one int, 1, and nothing else. The object has no state, so this int does not say
        // which shortcut it was; when the object is written with Parcel.writeParcelable, the class
        // name stored with it picks the CREATOR used on reading.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * A data object gets a toString of just its name, here VoiceTracking, plus equals and hashCode
     * based on its type, which suits logging and comparisons.
     */
    data object VoiceTracking : ShortcutItem {
        /**
         * Later reads from a shared parcel stay aligned only if this creator consumes exactly the
         * one int that writeToParcel puts in.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceTracking> = VoiceTrackingShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Like every object here, BarcodeScanner is initialised on first access, and its CREATOR is
     * created at that moment.
     */
    data object BarcodeScanner : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeScanner> = BarcodeScannerShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object Beers : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<Beers> = BeersShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        /**
         * Unlike the tint, iconResId is a non-null drawable resource id, so the mapper has to
         * return an icon for every shortcut.
         */
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object Snacks : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<Snacks> = SnacksShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        /**
         * The tint is looked up separately from the icon, so one icon resource can appear in
         * different colours if the mapper returns different tints.
         */
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object CreateFood : ShortcutItem {
        /**
         * Each object has its own creator class, here CreateFoodShortcutCreator, typed to produce
         * CreateFood, so a value that is read back needs no cast.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreateFood> = CreateFoodShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object CreateRecipe : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateRecipe> = CreateRecipeShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        /**
         * This property gives the mapper's highlight answer under the name isEnabled, so
         * highlighting and enabled state read the same value.
         */
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object PostInCommunity : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<PostInCommunity> = PostInCommunityShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        /**
         * flags is ignored, so the written content is the same whether or not the parcel carries a
         * return value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object Calculator : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<Calculator> = CalculatorShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        /**
         * title is an Int resource id, so comparing titles compares ids, not the localised text
         * they name.
         */
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Data object equality checks only the type. A Notes rebuilt by its creator therefore equals
     * Notes even if it is a different instance, though === would then be false.
     */
    data object Notes : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<Notes> = NotesShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object CommunityNotifications : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityNotifications> = CommunityNotificationsShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        /**
         * Icon and tint go through the mapper on every read, so code that reads them for each list
         * row calls the mapper each time.
         */
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * This Activity is the shortcut object ShortcutItem.Activity, not android.app.Activity; any
     * file that imports both must qualify one of them.
     */
    data object Activity : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<Activity> = ActivityShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object MyRecipes : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<MyRecipes> = MyRecipesShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        /**
         * titleMaxLines is set per object, so a longer title can get a different limit from its
         * neighbours, or none at all when null.
         */
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object MyGroups : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<MyGroups> = MyGroupsShortcutCreator()

        /**
         * A data object's hashCode is fixed for its type, so these objects work as map or set keys
         * just as the id string does.
         */
        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object MyFavorites : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<MyFavorites> = MyFavoritesShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        /**
         * Only the marker 1 goes into the parcel, with no title, icon or tint, so after reading,
         * those values come from the mapper in the receiving process.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object MyFood : ShortcutItem {
        @JvmField
        val CREATOR: Parcelable.Creator<MyFood> = MyFoodShortcutCreator()

        override val id: String get() = ShortcutItemMapper.key(this)
        override val title: Int get() = ShortcutItemMapper.titleResId(this)
        override val tintColorResId: Int? get() = ShortcutItemMapper.tintColor(this)
        override val iconResId: Int get() = ShortcutItemMapper.iconResId(this)
        override val isEnabled: Boolean get() = ShortcutItemMapper.isHighlighted(this)
        override val titleMaxLines: Int? get() = ShortcutItemMapper.titleMaxLines(this)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // To add a shortcut, give it its own object with a CREATOR and all six getters. Every
            // when over ShortcutItem without an else will then fail to compile until it handles
            // the new case.
            dest.writeInt(1)
        }
    }
}
