package com.quabetro.search.createfood

/**
 * The empty-macros dialog's actions reach CreateFoodScreens' onAction as the flag that shows the
 * dialog: SearchOptionClickAction 2 and 3 and CommunityActionThunk 8 all hand it false.
 */
typealias CreateFoodAction = Boolean
