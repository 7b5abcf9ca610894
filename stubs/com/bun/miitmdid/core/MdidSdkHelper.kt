// Stand-in for the MSA MDID SDK's entry point, a device identifier service behind a licence
// certificate issued for the app's package. That check stays in force: no certificate is
// accepted, so InitSdk answers 1008616 (cert not init or check not pass) and never calls the
// listener.
package com.bun.miitmdid.core

import android.content.Context
import com.bun.miitmdid.interfaces.IIdentifierListener

object MdidSdkHelper {
    fun InitCert(context: Context, cert: String): Boolean = false

    fun InitSdk(
        context: Context,
        isLogOn: Boolean,
        isGetOAID: Boolean,
        isGetVAID: Boolean,
        isGetAAID: Boolean,
        listener: IIdentifierListener,
    ): Int = 1008616
}
