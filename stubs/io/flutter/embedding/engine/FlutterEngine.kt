// Stand-in for Flutter's FlutterEngine: runs no Dart and draws nothing; holds the app's plug-ins
// and the messenger that delivers their channel calls.
package io.flutter.embedding.engine

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine {
    val dartExecutor = BinaryMessenger()
    /**
     * Adding a plug-in attaches nothing, unlike Flutter's plug-in registry, which calls
     * onAttachedToEngine at once.
     */
    val plugins = mutableListOf<FlutterPlugin>()
}
