// SearchGroupsFragment's lines whose classes are not in the build yet (verbatim): a searched group's join button
// (GroupJoinReference, a reference to processJoinGroup, which the screen lacks; its body needs FoodSelectionCallback 8,
// RepositoryActions 10 and observeGroupInvites) and the empty view's "Create New Group" (the Dispatcher's
// Event.CreateGroup; CreateGroupFragment is out). Each fails with an error in its place until it moves back.
// Not compiled (sources-out.txt).
// Imports these add: org.koin.android.ext.android.inject (Dispatcher, Event: no file holds them).

    private val dispatcher: Dispatcher by inject()

            CommunityCallback(this),
            GroupJoinReference(this),

            dispatcher.dispatch(Event.CreateGroup)
