// Stand-in for the ads SDK's start-up manager: its locks, flags, queued listeners, client and request configuration. No network: the client starts at once.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import adsupport.InitListener;
import adtypes.RequestConfiguration;
import adutil.AdLogger;

import com.google.android.gms.internal.ads.uo;

public final class MobileAdsManager {
    private static MobileAdsManager instance;

    public final Object initLock = new Object();
    public final Object settingsLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final ArrayList<InitListener> initListeners = new ArrayList<>();
    public Client client;
    public RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    /**
     * Builds the client on the spot and never throws here, though the signature keeps
     * RemoteException.
     */
    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new Client(context.getApplicationContext());
        }
    }

    public void initialize(Context context) {
        try {
            ensureClient(context);
            client.initialize();
        } catch (RemoteException e) {
            AdLogger.warn("MobileAdsSettingManager initialization failed", e);
        }
    }

    public void onAlreadyInitialized() {
        AdLogger.debug("Mobile ads already initialized");
    }

    /** Called through the client's SettingsCallback: start-up is done, the queued listeners hear it. */
    public void onInitialized() {
        ArrayList<InitListener> listeners;
        synchronized (initLock) {
            isInitializing = false;
            isInitialized = true;
            listeners = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        for (InitListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }

    /** Stand-in for the SDK's remote client; it only keeps what it is given. */
    public static final class Client {
        public final Context context;
        public SettingsCallback initializationCallback;
        public uo adapterCreator;
        public RequestConfigParcel requestConfiguration;

        public Client(Context context) {
            this.context = context;
        }

        public void setInitializationCallback(SettingsCallback callback) throws RemoteException {
            this.initializationCallback = callback;
        }

        public void setAdapterCreator(uo creator) throws RemoteException {
            this.adapterCreator = creator;
        }

        public void setRequestConfiguration(RequestConfigParcel parcel) throws RemoteException {
            this.requestConfiguration = parcel;
        }

        /**
         * Calls the callback at once on the calling thread, so onInitialized clears the flags and
         * tells the queued listeners before initialize returns; in the real SDK this is a call to
         * a remote service whose start-up finishes later.
         */
        public void initialize() throws RemoteException {
            if (initializationCallback != null) {
                initializationCallback.onInitialized();
            }
        }
    }
}
