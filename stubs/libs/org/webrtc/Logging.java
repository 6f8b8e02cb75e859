// Stand-in for WebRTC (org.webrtc): WebRTC's log, handed on to android.util.Log.
package org.webrtc;

import android.util.Log;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    /**
     * Does nothing here; WebRTC turns on native log output.
     */
    public static void enableLogToDebugOutput(Severity severity) { }

    public static void d(String tag, String message) { Log.d(tag, message); }
    public static void w(String tag, String message) { Log.w(tag, message); }
    public static void e(String tag, String message) { Log.e(tag, message); }
}
