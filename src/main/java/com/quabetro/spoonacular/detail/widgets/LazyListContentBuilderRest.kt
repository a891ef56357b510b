// LazyListContentBuilder's lines that wait for classes not in the build (verbatim): mode 1, the groups list of
// another version of the my-groups screen (MyGroupsItemContent, out with the commusers part; GroupsHeaderItem and
// ItemKeyLambda take other parameters). They move back into LazyListContentBuilder.kt when their classes build.
// Not compiled (sources-out.txt). Imports these lines add:
// import androidx.compose.runtime.MutableState
// import com.quabetro.spoonacular.search.FragmentCallbackLambda
// import com.selrovan.account.publicprofile.mygroups.GroupsHeaderItem
// import com.selrovan.account.publicprofile.mygroups.ItemContentTypeLambda
// import com.selrovan.account.publicprofile.mygroups.ItemKeyLambda
// import com.selrovan.account.publicprofile.mygroups.MyGroupsItemContent
// import com.selrovan.account.publicprofile.mygroups.MyGroupsProdViewModel
// import com.selrovan.account.publicprofile.mygroups.MyGroupsViewState
// import com.selrovan.account.publicprofile.mygroups.NullResultFunction
// import com.quabetro.spoonacular.hub.widgets.HubLambdaDispatcher
// import kotlinx.coroutines.CoroutineScope

// In the class, before the mode 0 constructor:
    /**
     * Mode 1 builds the groups list; slots 1 to 8 hold the parameters in the order given.
     */
    constructor(
        isSearching: MutableState<Boolean>,
        viewState: State<MyGroupsViewState>,
        onGroupClicked: FragmentCallbackLambda,
        viewModel: MyGroupsProdViewModel,
        coroutineScope: CoroutineScope,
        showRequestSentDialog: MutableState<Boolean>,
        showPendingRequestDialog: MutableState<Boolean>,
        showIncompleteProfileDialog: MutableState<Boolean>,
    ) : this(
        1,
        isSearching,
        viewState,
        onGroupClicked,
        viewModel,
        coroutineScope,
        showRequestSentDialog,
        showPendingRequestDialog,
        showIncompleteProfileDialog,
    )

// In invoke's when, after the mode 0 branch:
            else -> buildGroupContent(scope)

// In the class, after buildRecipeContent:
    private fun buildGroupContent(scope: LazyListScope) {
        val isSearching = slot1 as MutableState<Boolean>
        val viewState = slot2 as State<MyGroupsViewState>
        val onGroupClicked = slot3 as FragmentCallbackLambda
        val viewModel = slot4 as MyGroupsProdViewModel
        val coroutineScope = slot5 as CoroutineScope
        val showRequestSentDialog = slot6 as MutableState<Boolean>
        val showPendingRequestDialog = slot7 as MutableState<Boolean>
        val showIncompleteProfileDialog = slot8 as MutableState<Boolean>

        // The header is hidden while a search is active.
        if (!isSearching.value) {
            scope.item(content = GroupsHeaderItem(isSearching = isSearching))
        }
        val rows = viewState.value.rows
        // The count is fixed from rows when the list is built, and the key, content type and item
        // content all index that same list.
        scope.items(
            count = rows.size,
            key = ItemKeyLambda(HubLambdaDispatcher(15), rows),
            contentType = ItemContentTypeLambda(NullResultFunction, rows),
            itemContent = MyGroupsItemContent(
                list = rows,
                onGroupClicked = onGroupClicked,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                showRequestSentDialog = showRequestSentDialog,
                showPendingRequestDialog = showPendingRequestDialog,
                showIncompleteProfileDialog = showIncompleteProfileDialog,
            ),
        )
    }
