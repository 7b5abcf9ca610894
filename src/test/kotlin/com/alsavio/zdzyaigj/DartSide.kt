/*
 * Plays the Dart side of the plugin's channel: sends one call through the activity's engine
 * messenger and records each reply as text.
 */
package com.alsavio.zdzyaigj

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Sends a call on "flutter_msa_plugin" as the Dart side does, and returns the replies it got.
 */
fun callPlugin(activity: MainActivity, method: String): List<String> {
    val replies = mutableListOf<String>()
    activity.flutterEngine.dartExecutor.send(
        "flutter_msa_plugin",
        MethodCall(method),
        object : MethodChannel.Result {
            override fun success(result: Any?) {
                // An empty string reads success(""), and null reads success(null), because let
                // then yields null.
                replies.add("success(${result?.let { "\"$it\"" }})")
            }

            override fun notImplemented() {
                replies.add("notImplemented")
            }
        },
    )
    return replies
}
