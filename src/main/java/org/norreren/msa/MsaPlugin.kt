/*
 * Exposes identifier lookups to Flutter over the flutter_msa_plugin channel. The native library is
 * loaded when the engine attaches, and each activity attach builds a new MsaHelper named by the
 * app's package name. onMethodCall then maps getOaid, getVaid and getAaid to MsaHelper.getId, with
 * an event bound to that call's Result.
 */
package org.norreren.msa

import android.app.Activity
import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class MsaPlugin : FlutterPlugin, MethodCallHandler, ActivityAware, MsaResponseEvent {
    private lateinit var channel: MethodChannel
    private lateinit var context: Context
    private lateinit var activity: Activity
    /**
     * The latest call's Result, answered by onResponse. Identifier calls are answered through an
     * event of their own, as an older one may still be waiting when a newer one comes.
     */
    private lateinit var methodCallResponse: Result
    private lateinit var msaHelper: MsaHelper

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter_msa_plugin")
        channel.setMethodCallHandler(this)
        // Loaded on each engine attach, before any method call can reach the SDK.
        System.loadLibrary("msaoaidsec")
    }

    /**
     * Needs an activity attached first: context and msaHelper are lateinit and set only in
     * onAttachedToActivity, so an earlier call throws.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        methodCallResponse = result
        val responseEvent = MsaResponseEvent { result.success(it) }
        when (call.method) {
            "getOaid" -> msaHelper.getId(
                context,
                MsaType.OAID,
                responseEvent,
            )

            "getVaid" -> msaHelper.getId(
                context,
                MsaType.VAID,
                responseEvent,
            )

            "getAaid" -> msaHelper.getId(
                context,
                MsaType.AAID,
                responseEvent,
            )

            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        context = activity.applicationContext
        // A reattach after a config change builds a new helper, so its certificate is loaded again
        // on the next call.
        msaHelper = MsaHelper(this, activity.application.packageName)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivity() {
        // Nothing to release: the activity, context and helper are set again on the next attach.
    }

    /**
     * Reached when MsaHelper answers with the event it was built with, which is its default for
     * getId.
     */
    override fun onResponse(value: String?) {
        methodCallResponse.success(value)
    }
}
