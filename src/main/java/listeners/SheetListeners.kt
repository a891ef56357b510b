package listeners

/**
 * What a sheet's actions start their screens from: [target] is the sheet itself (HomeProgressClickListener gives the
 * quick-log sheet kind 8).
 */
class SheetListeners(@JvmField val target: Any?, @JvmField val type: Int)
