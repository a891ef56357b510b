package com.evdanor.itb.business.ui.setting

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceErrorMapperTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun profileFieldsAllowThirtyCharacters() {
        val validator = ResourceErrorMapper(app, 6)
        assertNull(validator("a".repeat(30)))
        assertEquals("Use at most 30 characters.", validator("a".repeat(31)))
    }

    @Test
    fun anApplicationIsBoundAsItselfAndAsContext() {
        val koin = koinApplication { modules(module { ResourceErrorMapper(app, 5).invoke(this) }) }.koin
        assertSame(app, koin.get<Application>())
        assertSame(app, koin.get<Context>())
    }
}
