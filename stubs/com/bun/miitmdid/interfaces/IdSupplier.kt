// Stand-in for the MSA MDID SDK's IdSupplier: what the SDK reports of the device's identifiers.
package com.bun.miitmdid.interfaces

interface IdSupplier {
    val isSupported: Boolean
    val oaid: String?
    val vaid: String?
    val aaid: String?
}
