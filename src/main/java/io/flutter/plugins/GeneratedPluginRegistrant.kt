/*
 * Adds the app's one plug-in, MsaPlugin, to the engine; FlutterActivity's onCreate calls this
 * before it attaches the plug-ins.
 */
package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine
import org.norreren.msa.MsaPlugin

/**
 * The app's plug-in registrant, as Flutter's tool generates it.
 */
object GeneratedPluginRegistrant {
    fun registerWith(flutterEngine: FlutterEngine) {
        flutterEngine.plugins.add(MsaPlugin())
    }
}
