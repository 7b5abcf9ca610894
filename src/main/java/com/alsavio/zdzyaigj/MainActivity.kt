/*
 * Hosts the Flutter UI in an Android activity, keeping FlutterActivity's default behavior
 * unchanged.
 */
package com.alsavio.zdzyaigj

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity() {
}
