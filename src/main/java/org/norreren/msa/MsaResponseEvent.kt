/*
 * A single-method callback, so a lambda can stand in, as onMethodCall does.
 */
package org.norreren.msa

fun interface MsaResponseEvent {
    fun onResponse(value: String?)
}
