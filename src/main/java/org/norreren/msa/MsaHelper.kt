/*
 * Fetches one device identifier (OAID, VAID or AAID) from the MSA SDK and delivers it to a
 * MsaResponseEvent. getId loads the certificate once, starts the SDK with a fresh helper as
 * listener, then passes the returned code to that listener's initSdkHandler. Results arrive
 * through onSupport, either from the SDK or, on failure codes, from initSdkHandler itself.
 * onSupport picks which identifier to return by the listener's own type.
 */
package org.norreren.msa

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import io.flutter.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class MsaHelper(
    private var responseEvent: MsaResponseEvent,
    private var certNamePrefix: String,
) : IIdentifierListener {
    private val tag: String = "MsaHelper"
    /**
     * Only read by onSupport; getId also sets it on the listener it creates, and that listener is
     * the helper the SDK answers.
     */
    private var type: MsaType = MsaType.OAID
    /**
     * Set only when InitCert returns true, so a failed or throwing attempt is retried on the next
     * getId; every new helper starts at false.
     */
    private var isCertInit: Boolean = false

    override fun onSupport(supplier: IdSupplier?) {
        // A null supplier is only logged, so the waiting event gets no answer from this call.
        if (supplier == null) {
            Log.w(tag, "onSupport: supplier is null")
            return
        }
        if (!supplier.isSupported) {
            responseEvent.onResponse("")
            return
        }
        responseEvent.onResponse(
            when (type) {
                MsaType.OAID -> supplier.oaid
                MsaType.VAID -> supplier.vaid
                MsaType.AAID -> supplier.aaid
            },
        )
    }

    fun getId(
        context: Context,
        msaType: MsaType,
        responseEvent: MsaResponseEvent = this.responseEvent,
    ) {
        type = msaType
        initCert(context)
        // Each call is answered through a listener of its own, so a newer call changes neither the
        // type nor the event of one still waiting for the SDK.
        val listener = MsaHelper(responseEvent, certNamePrefix).also { it.type = msaType }
        // An Error thrown by InitSdk becomes code 0, which initSdkHandler treats as an unknown
        // code.
        val code = try {
            when (msaType) {
                // The four flags differ only in which of the last three is true, one position per
                // identifier type.
                MsaType.OAID -> {
                    MdidSdkHelper.InitSdk(
                        context,
                        true,
                        true,
                        false,
                        false,
                        listener,
                    )
                }

                MsaType.VAID -> {
                    MdidSdkHelper.InitSdk(
                        context,
                        true,
                        false,
                        true,
                        false,
                        listener,
                    )
                }

                MsaType.AAID -> {
                    MdidSdkHelper.InitSdk(
                        context,
                        true,
                        false,
                        false,
                        true,
                        listener,
                    )
                }
            }
        } catch (error: Error) {
            error.printStackTrace()
            0
        }
        listener.initSdkHandler(code)
    }

    private fun initCert(context: Context) {
        if (isCertInit) {
            return
        }
        try {
            // Example: a prefix of com.example.app reads the asset com.example.app.cert.pem.
            isCertInit = MdidSdkHelper.InitCert(
                context,
                loadPemFromAssetFile(
                    context,
                    "$certNamePrefix.cert.pem",
                ),
            )
        } catch (error: Error) {
            error.printStackTrace()
        }
        if (!isCertInit) {
            Log.w(tag, "getId: cert init failed")
        }
    }

    /**
     * Appends '\n' after every line read, so non-empty output ends with a newline; on IOException
     * it logs and returns an empty string.
     */
    private fun loadPemFromAssetFile(ctx: Context, assetName: String): String {
        try {
            val inputStream: InputStream = ctx.assets.open(assetName)
            val reader = BufferedReader(InputStreamReader(inputStream))
            val builder = StringBuilder()
            var line: String?
            reader.use {
                while (reader.readLine().also { line = it } != null) {
                    builder.append(line).append('\n')
                }
            }
            return builder.toString()
        } catch (e: IOException) {
            Log.e(tag, "loadPemFromAssetFile failed")
        }
        return ""
    }

    /**
     * A code that matches no case falls to the else branch, which logs and returns, so no event is
     * answered for it.
     */
    private fun initSdkHandler(code: Int) {
        val idSupplier: IdSupplier = IdSupplierImpl()
        when (code) {
            1008610 -> Log.i(tag, "result ok (sync)")

            1008614 -> {
                Log.i(tag, "result delay (async)")
            }

            1008612 -> {
                Log.w(tag, "device not supported")
            }

            1008611 -> {
                Log.w(tag, "manufacturer not supported")
            }

            1008613 -> {
                Log.w(tag, "failed to load config file")
            }

            1008615 -> {
                Log.w(tag, "sdk call error")
            }

            1008616 -> {
                Log.w(tag, "cert not init or check not pass")
            }

            else -> {
                Log.w(tag, "getId: unknown code: $code")
                return
            }
        }

        // These are the failure codes logged above. Each one sends a fresh IdSupplierImpl through
        // onSupport, so the waiting event is answered on the same path as an SDK callback. Codes
        // 1008610 and 1008614 instead wait for the SDK to call onSupport.
        if (
            listOf(
                1008616,
                1008612,
                1008613,
                1008611,
                1008615,
            ).contains(code)
        ) {
            // 结果失败的API码，可以进行顺延处理。
            onSupport(idSupplier)
        }
    }
}
