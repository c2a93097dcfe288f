// Stands in for the Flutter engine's JNI bridge: only its logging.
package io.flutter.embedding.engine

import android.util.Log

object FlutterJNI {
    fun a(message: String) {
        Log.i("FlutterJNI", message)
    }
}
