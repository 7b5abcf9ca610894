/*
 * Checks how MsaHelper turns getId calls and supplier reports into responses, records each
 * response in a list and feeds onSupport hand-made suppliers.
 */
package org.norreren.msa

import com.bun.miitmdid.interfaces.IdSupplier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MsaHelperTest {
    private val responses = mutableListOf<String?>()
    private val helper = MsaHelper(MsaResponseEvent { responses.add(it) }, "com.alsavio.zdzyaigj")

    /**
     * Each identifier equals its field's name in lower case, so type.name.lowercase() names the
     * one expected; for example, a type named VAID expects "vaid".
     */
    private fun supplier(supported: Boolean) = object : IdSupplier {
        override val isSupported = supported
        override val oaid = "oaid"
        override val vaid = "vaid"
        override val aaid = "aaid"
    }

    @Test
    fun onSupportAnswersTheIdentifierOfTheTypeAskedFor() {
        for (type in MsaType.values()) {
            // Cleared for each type, since responses keeps growing across the loop.
            responses.clear()
            // The licence refuses the certificate, so getId itself answers "".
            helper.getId(RuntimeEnvironment.getApplication(), type)
            helper.onSupport(supplier(true))
            assertEquals(listOf("", type.name.lowercase()), responses)
        }
    }

    @Test
    fun anUnsupportedDeviceIsAnsweredEmptyAndANullSupplierNotAtAll() {
        helper.onSupport(supplier(false))
        helper.onSupport(null)
        // The unsupported supplier adds the one "", and null adds nothing.
        assertEquals(listOf(""), responses)
    }
}
