/*
 * A single function object whose behaviour is chosen by kind; the three constructor values are
 * cast to different types in each branch. Kind 0 handles the response to a deletion. It dispatches
 * PostDeleted or CommentDeleted analytics depending on whether owner holds a comment, posts a
 * DELETE bus event only for a post, and returns Unit. Any other kind takes a ShareBean, uploads
 * its photos, before/after shots and videos, zips them into one post request, sends it, and
 * returns a Single of the worker's Result. If the values do not match a branch's types, the casts
 * throw ClassCastException.
 */
package app.comment.media

import androidx.compose.material3.carousel.ShareRequestMapper
import app.analytics2.CommentDeleted
import app.analytics2.PostDeleted
import com.evdanor.itb.business.repository.RxLambdaWrapper as ForwardingAdapter
import app.capture.WorkerResultAction
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.business.repository.FunctionAdapter
import com.evdanor.itb.business.repository.PostFeedFunction
import com.evdanor.itb.business.utils.PostWorker
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.CommunityMediaType
import io.reactivex.Single
import java.util.concurrent.TimeUnit

internal class PostActionCallback(
    private val owner: Any?,
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast checks the type; nothing else reads the response.
                val response = input as PostResponse
                val presenter = target as PostActionHandler
                val post = extra as Post
                // A null comment means the whole post was deleted.
                val comment = owner as Comment?

                if (comment == null) {
                    presenter.analytics.dispatch(PostDeleted(presenter.source))
                } else {
                    presenter.analytics.dispatch(CommentDeleted(presenter.source))
                }

                if (comment == null) {
                    presenter.eventBus.post(CommunityEvents.PostEvent(CommunityEvents.Status.DELETE, post))
                }
                return Unit
            }
            else -> {
                val bean = input as ShareBean
                val worker = owner as PostWorker
                val source = target as String
                val type = extra as String
                val repo = worker.postRepository.value

                val photos = bean.photos
                val videos = bean.videos
                // The before/after pair is uploaded with the same COMMUNITY_PHOTO type as the
                // photos.
                val mediaType = CommunityMediaType.COMMUNITY_PHOTO
                val photoUpload = repo.uploadMedia(photos, mediaType)
                // The two paths go as a two-element list, before first.
                val scaleUpload = repo.uploadMedia(listOf(bean.localBeforePath, bean.localAfterPath), mediaType)
                val videoUpload = repo.uploadVideos(videos)

                // Combine the uploaded videos, photos and before/after shots into one post request.
                val request = Single.zip(videoUpload, photoUpload, scaleUpload,
                    FunctionAdapter(ShareRequestMapper(bean, 1, source, type), 16))
                // An error from any upload or from the post fails the zip chain, so the caller
                // gets an error instead of a Result.
                val posted = request.flatMap(FunctionAdapter(PostFeedFunction(repo, 2), 17) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
                // After a successful post, the worker's result (the post as output data) waits 300 ms on the io scheduler.
                return posted
                    .map(ForwardingAdapter(WorkerResultAction(5, worker, source), 22))
                    .delay(300, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
                    .map { it as androidx.work.ListenableWorker.Result }
            }
        }
    }
}
