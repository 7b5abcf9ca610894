// Stand-in for the MSA MDID SDK's IIdentifierListener: where the SDK hands its IdSupplier.
package com.bun.miitmdid.interfaces

interface IIdentifierListener {
    fun onSupport(supplier: IdSupplier?)
}
