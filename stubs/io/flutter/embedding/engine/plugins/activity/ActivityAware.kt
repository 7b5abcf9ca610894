// Stand-in for Flutter's ActivityAware: the calls a plug-in gets as the activity that hosts its
// engine comes and goes.
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity

interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)

    fun onDetachedFromActivityForConfigChanges()

    fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding)

    fun onDetachedFromActivity()
}

/**
 * Holds only the activity, unlike Flutter's fuller binding interface.
 */
class ActivityPluginBinding(val activity: Activity)
