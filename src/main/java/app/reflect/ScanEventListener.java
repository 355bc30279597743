/*
 * Receives scan events; ScanEventDispatcher implements it and relays each event to its handlers.
 */
package app.reflect;

import events.ScanEvent;

public interface ScanEventListener {
    void onScanResult(ScanEvent result);
}
