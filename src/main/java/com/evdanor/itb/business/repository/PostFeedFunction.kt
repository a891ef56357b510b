/*
 * Runs community feed steps as one Function1, with classId choosing the step. Several steps build
 * new instances with another id, so the cases chain into each other. Ids 1 and 6 look up the meal
 * plan's user for meal-plan posts, id 0 runs id 6 over a list, and id 2 shares a post and
 * refetches the result through id 4 and then id 1. Id 5 restarts a 60-second refresh timer and
 * fills countLiveData from remote notifications zipped with local NotificationReadEntity rows.
 */
package com.evdanor.itb.business.repository

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.ShareRequest
import app.analytics2.EventBus2
import app.analytics2.MentionEvent
import app.lambdas.LambdaDispatcher
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import livedata.LiveDataValueSetter
import java.util.concurrent.TimeUnit

// Each classId selects one of the repository lambdas merged into this class.
class PostFeedFunction(
    val repository: CommunityRepository,
    val classId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (classId) {
        // concatMap subscribes to each post's lookup only after the previous one completes, so
        // toList keeps input order, and an empty list emits one empty list.
        0 -> {
            val postList = p1 as List<Post>
            Observable.fromIterable(postList)
                .concatMap(RxLambdaWrapper(PostFeedFunction(repository, 6), 6) as io.reactivex.functions.Function<Any?, io.reactivex.ObservableSource<Any>>)
                .toList()
                .toObservable()
        }
        1 -> {
            val post = p1 as Post
            // The user fetch happens only when the post is a meal-plan post and its media has a
            // mealPlan; any other post, including one with null media, is emitted unchanged.
            if (post.feedType == FeedType.MEAL_PLAN && post.media?.mealPlan != null) {
                val api = repository.requestManager.api
                val userId = post.media?.mealPlan?.userId
                val userObservable = api.getUserById(userId)
                val map0 = PostOwnerUpdater(post, 0)
                userObservable.map(RxLambdaWrapper(map0, 2))
            } else {
                Observable.just(post)
            }
        }
        2 -> {
            val request = p1 as ShareRequest
            val mediaShare = request.media
            // Notify listeners when the shared post mentions users
            if (mediaShare != null && !mediaShare.mentions.isNullOrEmpty()) {
                EventBus2.dispatch(MentionEvent)
            }
            val response = repository.requestManager.api.sharePost(request)

            // singleOrError fails with NoSuchElementException if nothing is emitted and with
            // IllegalArgumentException if more than one post is emitted, so exactly one post
            // reaches the RepositoryCallback mapping.
            val single = response.flatMap(RxLambdaWrapper(PostFeedFunction(repository, 4), 23) as io.reactivex.functions.Function<Any?, io.reactivex.ObservableSource<Any>>).singleOrError()
            SingleMap(single, RxLambdaWrapper(RepositoryCallback(request, 0), 24))
        }
        3 -> {
            val comment = p1 as Comment
            val response = repository.requestManager.api.postComment(comment)
            SingleMap(response, RxLambdaWrapper(RepositoryCallback(comment, 1), 4))
        }
        4 -> {
            val post = p1 as Post
            val response = repository.requestManager.api.getPost(post.id)
            response.flatMap(RxLambdaWrapper(PostFeedFunction(repository, 1), 15) as io.reactivex.functions.Function<Any?, io.reactivex.ObservableSource<Any>>)
        }
        5 -> {
            // Disposing the stored timer before replacing it means a repeated call restarts the
            // 60-second wait instead of adding a second timer.
            repository.subscription?.dispose()
            // Trigger another refresh after 60 seconds
            val delayed = Single.just(1).delay(
                60L,
                TimeUnit.SECONDS,
                repository.schedulers.timerScheduler()
            )
            // When the timer succeeds it runs id 7, which falls to the else branch and emits true
            // on refreshSubject; an error goes to the LambdaDispatcher consumer.
            val disposable = ConsumerSingleObserver(
                RxLambdaWrapper(PostFeedFunction(repository, 7), 7),
                RxLambdaWrapper(LambdaDispatcher(17), 9)
            )
            delayed.subscribe(disposable)
            repository.subscription = disposable

            val remoteObservable = repository.requestManager.api
                .getNotifications(1, 100)
                .map(RxLambdaWrapper(LambdaDispatcher(19), 12))
            val readDao = repository.notificationReadDao
            val query = RoomSQLiteQuery.acquire("SELECT * FROM NotificationReadEntity", 0)
            val tables = arrayOf("NotificationReadEntity")
            // Room re-runs the query over every NotificationReadEntity row whenever that table is
            // invalidated; false means the query does not run in a transaction.
            val localObservable = RxRoom.createObservable(
                readDao.database,
                false,
                tables,
                com.bugsnag.android.DbTask(8, readDao, query)
            )

            // zip pairs the n-th remote result with the n-th local result, so a later local change
            // is merged only when another remote emission arrives.
            val p = Observable.zip(
                remoteObservable,
                localObservable,
                RxLambdaWrapper(NotificationMergeFunction2(repository, 1), 5)
            )

            p.map(RxLambdaWrapper(LambdaDispatcher(20), 13))
                .subscribeOn(repository.schedulers.workScheduler())
                .subscribe(
                    RxLambdaWrapper(LiveDataValueSetter(repository.countLiveData, 0), 0)
                )
            Unit
        }
        6 -> {
            val post = p1 as Post
            if (post.feedType == FeedType.MEAL_PLAN && post.media?.mealPlan != null) {
                val api = repository.requestManager.api
                val userId = post.media?.mealPlan?.userId
                val userObservable = api.getUserById(userId)
                val map1 = PostOwnerUpdater(post, 1)
                userObservable.map(RxLambdaWrapper(map1, 10))
            } else {
                Observable.just(post)
            }
        }
        else -> {
            // Id 7 from the refresh timer reaches this branch, and so does any id above 6.
            repository.refreshSubject.onNext(true)
            Unit
        }
    }
}
