/*
 * Builds a comment from the worker's input data and uploads its photos and videos through the
 * community repository. It then combines both upload results with the source and post type, passes
 * the combined value to a function built with the repository, and turns that outcome into a
 * WorkManager Result. The chain runs in this order: zip, flatMap, map, timeout, onErrorReturn. Any
 * upload error, post error or timeout therefore ends as failure rather than an error signal.
 * Repositories are resolved lazily through the global Koin container.
 */
package com.evdanor.itb.business.utils

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.FunctionAdapter
import com.evdanor.itb.business.repository.MultiModeFunction2
import com.evdanor.itb.business.repository.PostFeedFunction
import com.evdanor.itb.common.utils.CommunityMediaType
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import com.evdanor.itb.business.repository.RxLambdaWrapper as ForwardingAdapter
import app.capture.WorkerResultAction
import app.comment.media.CommentDataMapper
import app.comment.media.CommentWorkerLookup
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class CommentWorker(context: Context, workerParams: WorkerParameters) : RxWorker(
    context.applicationContext, workerParams),
    KoinComponent {
    private val commentRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, CommentWorkerLookup(this, 0))

    /**
     * This is held as the Lazy object itself, not as a delegated property, so callers must read
     * .value to get the dispatcher.
     */
    val secondaryRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CommentWorkerLookup(this, 1)) as Lazy<app.analytics2.AnalyticsDispatcher>

    override fun createWork(): Single<ListenableWorker.Result> {
        val dataMapped = CommentDataMapper.toComment(
            inputData
        )
        // A missing source becomes an empty string. A missing post type falls back to "Comment".
        val string = inputData.getString("KEY_SOURCE") ?: ""
        val string2 = inputData.getString("KEY_POST_TYPE") ?: "Comment"
        val repository = commentRepository as CommunityRepository
        val photosUpload = repository.uploadMedia(dataMapped.photos, CommunityMediaType.COMMUNITY_PHOTO)
        val videosUpload = repository.uploadVideos(dataMapped.videos)
        // Videos are the first zip source and photos the second, so the combiner gets the video
        // result as its first argument. zip emits only after both uploads succeed, and an error
        // from either reaches onErrorReturn.
        val flatMap = Single.zip(
            videosUpload, photosUpload, FunctionAdapter(MultiModeFunction2(string, 0, string2, dataMapped), 21) as io.reactivex.functions.BiFunction<Any, Any, Any>
        ).flatMap(FunctionAdapter(PostFeedFunction(repository, 3), 22) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)

        // The timeout spans the whole chain. If nothing is emitted within 300 seconds, a
        // TimeoutException is raised, and onErrorReturn turns it into failure.
        return flatMap.map(ForwardingAdapter(WorkerResultAction(3, this, string), 20)).map { it as ListenableWorker.Result }
            .timeout(300, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
            .onErrorReturn { ListenableWorker.Result.failure() }
    }

    /**
     * Dependencies come from the app-wide Koin.
     */
    override fun getKoin(): Koin {
        // GlobalContext.get() throws IllegalStateException if Koin has not been started, so the
        // lazy lookups above need an app that has started Koin.
        return org.koin.core.context.GlobalContext.get()
    }
}
