// Stand-in for Flutter's FlutterActivity: runs no Dart and draws nothing. It makes an engine,
// has the app's registrant add its plug-ins, and attaches and detaches them with the activity.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugins.GeneratedPluginRegistrant

open class FlutterActivity : Activity() {
    /**
     * Public here, so callPlugin can read it from outside; Flutter's FlutterActivity gives its
     * engine only through a protected, nullable getFlutterEngine().
     */
    lateinit var flutterEngine: FlutterEngine
        private set
    private lateinit var pluginBinding: FlutterPluginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine()
        pluginBinding = FlutterPluginBinding(flutterEngine.dartExecutor)
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        for (plugin in flutterEngine.plugins) {
            plugin.onAttachedToEngine(pluginBinding)
            (plugin as? ActivityAware)?.onAttachedToActivity(ActivityPluginBinding(this))
        }
    }

    override fun onDestroy() {
        for (plugin in flutterEngine.plugins) {
            if (plugin is ActivityAware) {
                if (isChangingConfigurations) {
                    plugin.onDetachedFromActivityForConfigChanges()
                } else {
                    plugin.onDetachedFromActivity()
                }
            }
            plugin.onDetachedFromEngine(pluginBinding)
        }
        super.onDestroy()
    }
}
