/*
 * Prints what the plugin answers for chosen calls and asserts nothing, so it is meant to be run by
 * hand rather than as a check.
 */
package com.alsavio.zdzyaigj

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app: launches MainActivity, sends each method named in -Dcalls on
 * "flutter_msa_plugin", prints each reply, then closes the activity. Left out of `mvn test`; see
 * the README.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Without -Dcalls only getOaid is sent; -Dcalls=getOaid,getAaid sends both, in that order.
        for (method in System.getProperty("calls", "getOaid").split(",")) {
            println("$method -> ${callPlugin(controller.get(), method).joinToString()}")
        }
        controller.destroy()
    }
}
