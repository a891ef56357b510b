package com.evdanor.itb.common.db.enums

/** The kind of change a recipe result waits to send (the search results keep one; no kind is set yet). */
enum class PendingType
