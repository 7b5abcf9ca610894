/*
 * Identifier kinds; each selects one InitSdk flag set and one supplier getter.
 */
package org.norreren.msa

enum class MsaType {
    OAID,
    VAID,
    AAID
}
