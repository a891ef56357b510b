package com.evdanor.itb.business.ui.search

/** The kind of one picked search result that the A-Z restaurants screen opens. */
enum class SingleSearchResultType { RESTAURANT }
