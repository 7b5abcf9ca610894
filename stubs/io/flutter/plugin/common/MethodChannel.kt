// Stand-in for Flutter's method channels: runs no Dart. BinaryMessenger hands a call sent on a
// channel to the handler that MethodChannel set for it, or answers notImplemented where none is set.
package io.flutter.plugin.common

class MethodCall(val method: String)

class BinaryMessenger {
    private val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    fun send(channel: String, call: MethodCall, result: MethodChannel.Result) {
        // Calls the handler directly, with no codec, unlike Flutter, which passes encoded
        // messages.
        handlers[channel]?.onMethodCall(call, result) ?: result.notImplemented()
    }
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler?) = messenger.setMessageHandler(name, handler)

    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    /**
     * Lacks error(), which Flutter's Result also has.
     */
    interface Result {
        fun success(result: Any?)

        fun notImplemented()
    }
}
