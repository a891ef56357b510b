package com.evdanor.itb.business.repository

import android.os.Looper
import com.evdanor.itb.common.utils.CommunityMediaType
import com.evdanor.itb.common.utils.S3PhotoUploader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CommunityRepositoryTest {

    // PostWorker and CommentWorker upload a post's media through the repository: each path is
    // stored under the community folder and its URL comes back in the paths' order; a missing
    // before/after shot uploads nothing and keeps its place with an empty URL.
    @Test
    fun uploadMediaStoresEachPathAndGivesTheUrlsInOrder() {
        val app = RuntimeEnvironment.getApplication()
        val repository = GlobalContext.get().get<CommunityRepository>()
        val paths = listOf(File(app.cacheDir, "before.jpg").apply { writeText("before") }.path, null)

        val upload = repository.uploadMedia(paths, CommunityMediaType.COMMUNITY_PHOTO).test()
        // The transfer reports its state on the main thread.
        val deadline = System.currentTimeMillis() + 30_000
        while (upload.valueCount() == 0 && upload.errorCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        upload.assertNoErrors()
        val urls = upload.values().single() as List<*>
        val uploader = GlobalContext.get().get<S3PhotoUploader>()
        assertEquals(2, urls.size)
        val key = (urls[0] as String).removePrefix(uploader.baseUrl)
        assertTrue(key, key.startsWith("photo/community/raw/") && key.endsWith(".jpg"))
        assertTrue(File(app.filesDir, "s3-uploads/${uploader.bucket}/$key").length() > 0)
        assertEquals("", urls[1])
    }
}
