package tracker

import com.evdanor.itb.common.entities.Group

// The groups home header's tab and add-button callbacks (GroupsHomeHeaderAdapter).
typealias AllGroupsListener = () -> Unit
typealias MyGroupsListener = () -> Unit
typealias CreateGroupListener = () -> Unit

// The suggested-groups row callbacks (GroupsHomeSuggestedAdapter): the card's group and its list's name.
typealias MealPlanByIdCreator = (Group, String) -> Unit
typealias CloseCommentsDialogListener = (Group, String) -> Unit

// The groups home category rows' callback (GroupsHomeCategoryAdapter): the tapped category.
typealias CategoryClickListener = (com.evdanor.itb.common.entities.Category) -> Unit
