package come.ellisapps.zxing.ui

/** A grocery store whose product pages a scanned barcode can open (its page address ends with the UPC). */
data class Store(val name: String, val productUrl: String)
