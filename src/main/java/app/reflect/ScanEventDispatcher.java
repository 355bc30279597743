/*
 * Forwards each scan event to every handler in list order, starting with the ScanEventLogger the
 * constructor adds. Changing the public list during dispatch makes its iterator throw.
 */
package app.reflect;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import events.ScanEvent;

public final class ScanEventDispatcher implements ScanEventListener {
    public final ArrayList handlers = new ArrayList();

    public ScanEventDispatcher(Context context, MLKitLoggingOptions options) {
        handlers.add(new ScanEventLogger(context, options));
    }

    @Override
    public final void onScanResult(ScanEvent event) {
        Iterator<ScanEventListener> iterator = handlers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onScanResult(event);
        }
    }
}
