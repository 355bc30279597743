package app.reflect;

import android.content.Context;
import android.util.Log;

import events.ScanEvent;

/**
 * Writes each scan event to the Android log, tagged with the logging options' library name.
 */
public final class ScanEventLogger implements ScanEventListener {
    public final Context context;
    public final MLKitLoggingOptions options;

    public ScanEventLogger(Context context, MLKitLoggingOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final void onScanResult(ScanEvent event) {
        // The library name is the log tag, and the event appears through ScanEvent.toString, which
        // is its name.
        Log.i(options.getLibraryName(), "scan event: " + event);
    }
}
