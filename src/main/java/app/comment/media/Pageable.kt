package app.comment.media

import com.selrovan.account.myprofile.DeferredAction

/** A view model whose list loads page by page: PagingListener asks it for the next page near the list's end. */
interface Pageable {
    fun canLoadMore(): Boolean

    /** Loads the next page, then runs [completion]. */
    fun loadNextPage(completion: DeferredAction)
}
