package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import com.google.android.gms.internal.ads.Pl;
import com.google.android.gms.internal.ads.Wa;

/**
 * Stand-in for the ads SDK's initialization state (the SDK is not served here). Initialization
 * completes at once on the thread that starts it and then tells every queued listener.
 */
public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public final Object initLock = new Object();
    public final Object settingLock = new Object();
    public final ArrayList<InitializationListener> initListeners = new ArrayList<>();
    public final Object requestConfig = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public Client client;

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void ensureClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    /** Whether initialization has completed. */
    public boolean fetchStatus() {
        return isInitialized;
    }

    public void startInitialization(Context context) {
        ArrayList<InitializationListener> listeners;
        synchronized (initLock) {
            isInitializing = false;
            isInitialized = true;
            listeners = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        for (InitializationListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }

    /** The connection to the ads service. */
    public static final class Client {
        public final ArrayList<Object> registered = new ArrayList<>();

        public void registerListener(Pl listener) throws RemoteException {
            registered.add(listener);
        }

        public void registerHandler(Wa handler) throws RemoteException {
            registered.add(handler);
        }
    }
}
