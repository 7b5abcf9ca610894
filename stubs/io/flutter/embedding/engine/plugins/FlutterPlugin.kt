// Stand-in for Flutter's FlutterPlugin: the calls a plug-in gets as its engine starts and stops.
package io.flutter.embedding.engine.plugins

import io.flutter.plugin.common.BinaryMessenger

interface FlutterPlugin {
    fun onAttachedToEngine(binding: FlutterPluginBinding)

    fun onDetachedFromEngine(binding: FlutterPluginBinding)

    /**
     * Holds only the messenger, unlike Flutter's binding, which also gives the application
     * context.
     */
    class FlutterPluginBinding(val binaryMessenger: BinaryMessenger)
}
