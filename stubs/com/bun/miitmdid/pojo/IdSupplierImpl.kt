// Stand-in for the MSA MDID SDK's default IdSupplier: not supported, no identifiers.
package com.bun.miitmdid.pojo

import com.bun.miitmdid.interfaces.IdSupplier

class IdSupplierImpl : IdSupplier {
    override val isSupported = false
    override val oaid: String? = null
    override val vaid: String? = null
    override val aaid: String? = null
}
