// Stand-in for Flutter's io.flutter.Log: hands each line to android.util.Log.
package io.flutter

object Log {
    fun i(tag: String, message: String) = android.util.Log.i(tag, message)

    fun w(tag: String, message: String) = android.util.Log.w(tag, message)

    fun e(tag: String, message: String) = android.util.Log.e(tag, message)
}
