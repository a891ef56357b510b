package com.evdanor.itb.common.sharing

import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A shared picture or export gets a content Uri from the app's provider, and reading it gives the file back. */
@RunWith(RobolectricTestRunner::class)
class QuabetroFileProviderTest {

    @Test
    fun aCachedFileIsSharedThroughTheManifestProvider() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val authority = "com.evdanor.itrackbitesplus.fileprovider"
        val file = File(context.externalCacheDir, "share.jpg").apply { writeText("photo") }

        val uri = FileProvider.getUriForFile(context, authority, file)

        assertEquals(authority, uri.authority)
        assertEquals("photo", context.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }
}
