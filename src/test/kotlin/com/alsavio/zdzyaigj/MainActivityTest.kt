/*
 * Runs MainActivity under Robolectric and uses callPlugin to check what the plugin answers for an
 * offered method, for an unknown one and after recreation.
 */
package com.alsavio.zdzyaigj

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh controller.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @Test
    fun getOaidIsAnsweredEmptyAsTheLicenceRefusesEveryCertificate() {
        assertEquals(listOf("success(\"\")"), callPlugin(controller.setup().get(), "getOaid"))
    }

    @Test
    fun aMethodThePluginDoesNotOfferIsNotImplemented() {
        assertEquals(listOf("notImplemented"), callPlugin(controller.setup().get(), "getImei"))
    }

    @Test
    fun theRecreatedActivityAnswersAndClosesWithoutError() {
        // recreate() replaces the activity, so the call below must use controller.get() to reach
        // the new one.
        controller.setup().recreate()
        assertEquals(listOf("success(\"\")"), callPlugin(controller.get(), "getAaid"))
        controller.destroy()
    }
}
