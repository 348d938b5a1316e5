/*
 * Implements many small library callback interfaces in one class. caseId picks the behaviour, and
 * each method reads it on its own, so one id can mean different things in different methods.
 * accept logs in-app messaging events and failures, apply transforms stream items, and extract
 * derives platform strings from a Context. create builds component instances from a
 * ComponentContext, run logs write successes, and test filters booleans and installation records.
 * processRegistrar and onSuccess ignore caseId, and handle does nothing.
 */
package app.fendedex;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.google.android.gms.internal.ads.zg1;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.ComponentFactory;
import components.RegistrarProcessor;
import core.CampaignsResponse;
import core.ImpressionList;
import core.ImpressionRecord;
import deferred.DeferredHandler;
import deferred.DeferredProvider;
import encoding.SessionEventEncoding;
import enums.EnumOrdinals;
import fcm.MyFirebaseMessagingService;
import fiam.CampaignContent;
import inapp.InstallationInfo;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import libversion.LibraryVersion;
import libversion.UserAgentPublisher;
import libversion.VersionExtractor;
import libversion.VersionRegistrar;
import registry.ComponentContext;
import sessionevents.SessionEvent;
import transport.PayloadTransformer;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

// One shared callback type; caseId selects the behaviour each instance provides
public final class TaskCallbackHandler implements OnCompleteListener, VersionExtractor, ComponentFactory, DeferredHandler, PayloadTransformer, OnSuccessListener, Action, Consumer, Function, RegistrarProcessor, Predicate {
    /**
     * Read by the switches below. The ids used range from 0 to 28, and each method decides its own
     * result for ids it does not list.
     */
    public final int caseId;

    public TaskCallbackHandler(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public void accept(Object obj) {
        // Ids 0, 1 and 3 ignore obj. Id 2 expects a String, 6 a Boolean and 8 a CampaignsResponse.
        // Ids 4, 5, 7, 9 and any other id expect a Throwable, so a mismatched obj throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                Log.e("FIAM.Headless", "Impression store write failure");
                return;
            case 1:
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                return;
            case 2:
                zg1.t("Event Triggered: " + ((String) obj));
                return;
            case 3:
                zg1.t("Fetched from cache");
                return;
            case 4:
                zg1.v("Cache read error: " + ((Throwable) obj).getMessage());
                return;
            case 5:
                zg1.v("Impressions store read fail: " + ((Throwable) obj).getMessage());
                return;
            case 6:
                zg1.u("App foreground rate limited ? : " + ((Boolean) obj));
                return;
            case 7:
                zg1.v("Cache write error: " + ((Throwable) obj).getMessage());
                return;
            case 8:
                CampaignsResponse response = (CampaignsResponse) obj;
                // The message count is boxed for %d. A response with 3 messages logs "Successfully
                // fetched 3 messages from backend".
                zg1.u(String.format(Locale.US, "Successfully fetched %d messages from backend", Integer.valueOf(response.getMessages().size())));
                return;
            case 9:
                zg1.v("Service fetch error: " + ((Throwable) obj).getMessage());
                return;
            default:
                zg1.v("Impression store read fail: " + ((Throwable) obj).getMessage());
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Only 16 and 20 to 23 transform their input. Any other id ignores it and returns
        // Completable.complete().
        switch (this.caseId) {
            case 16:
                // Encodes the session event to a string and returns its UTF-8 bytes.
                return SessionEventEncoding.encoder.encode((SessionEvent) obj).getBytes(Charset.forName("UTF-8"));
            case 20:
                return ((ImpressionList) obj).getItems();
            case 21:
                List list = (List) obj;
                if (list == null) {
                    // Throws explicitly for a null list so the failure reads "source is null"
                    // instead of arising inside fromIterable.
                    throw new NullPointerException("source is null");
                }
                return Flowable.fromIterable(list);
            case 22:
                return ((ImpressionRecord) obj).getCampaignId();
            case 23:
                CampaignContent content = (CampaignContent) obj;
                int messageType = EnumOrdinals.ordinal(content.getContent().getMessageTypeValue());
                // Ordinals 0 to 3 are passed on with Maybe.just. Any other ordinal yields
                // Maybe.empty, which drops the item from the stream.
                if (messageType != 0 && messageType != 1 && messageType != 2 && messageType != 3) {
                    zg1.t("Filtering non-displayable message");
                    return Maybe.empty();
                }
                return Maybe.just(content);
            default:
                return Completable.complete();
        }
    }

    @Override
    public String extract(Context context) {
        int i = this.caseId;
        // Every branch returns the empty string when the value cannot be found, except that the
        // installer branch returns whatever FirebaseCommonRegistrar.a gives.
        String str = "";
        switch (i) {
            case 0:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older devices
                    // report an empty string.
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? String.valueOf(applicationInfo.minSdkVersion) : str;
                }
                return str;
            case 1:
                int i2 = Build.VERSION.SDK_INT;
                // The first matching feature wins, checked in order: tv, watch, auto on API 23 or
                // later, then embedded on API 26 or later. A device matching none gets an empty
                // string.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str = "watch";
                } else if (i2 >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str = "auto";
                } else if (i2 >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    str = "embedded";
                }
                return str;
            default:
                // getInstallerPackageName can return null when no installer is recorded, which
                // yields an empty string.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : str;
        }
    }


    @Override
    public void handle(DeferredProvider provider) {
    }

    @Override
    public Object create(ComponentContext container) {
        // Each id builds one component. Ids 1 to 3 return executors from three different
        // ExecutorsRegistrar holders, 4 returns a singleton, and any id above 14 falls through to
        // FirebaseSessionsRegistrar.a.
        switch (this.caseId) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                return p8.j_2.INSTANCE;
            case 5:
                return TransportRegistrar.b(container);
            case 6:
                return TransportRegistrar.c(container);
            case 7:
                return TransportRegistrar.a(container);
            case 8:
                return FirebaseInstallationsRegistrar.a(container);
            case 9: {
                // Every LibraryVersion registered in the container goes into the user-agent
                // publisher.
                Set versions = container.setOf(LibraryVersion.class);
                // Lazily creates the shared registrar with double-checked locking
                VersionRegistrar registrar = VersionRegistrar.instance;
                if (registrar == null) {
                    synchronized (VersionRegistrar.class) {
                        registrar = VersionRegistrar.instance;
                        if (registrar == null) {
                            registrar = new VersionRegistrar(0);
                            VersionRegistrar.instance = registrar;
                        }
                    }
                }
                // Each call builds a new publisher, but all share the one VersionRegistrar.
                return new UserAgentPublisher(versions, registrar);
            }
            case 10:
                return FirebaseSessionsRegistrar.e(container);
            case 11:
                return FirebaseSessionsRegistrar.b(container);
            case 12:
                return FirebaseSessionsRegistrar.d(container);
            case 13:
                return FirebaseSessionsRegistrar.f(container);
            case 14:
                return FirebaseSessionsRegistrar.c(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.caseId) {
            case 0: {
                Dialog dialog = MainDGDGActivity.exitDialog;
                return;
            }
            case 1: {
                Dialog dialog = MainDGDGActivity.exitDialog;
                // isSuccessful is checked first because Task.getResult throws for a failed task.
                if (task.isSuccessful()) {
                    String str = (String) task.getResult();
                    String str2 = (String) task.getResult();
                }
                return;
            }
            case 2: {
                Dialog dialog = MainDGDGActivity.exitDialog;
                return;
            }
            default: {
                int i2 = MyFirebaseMessagingService.notificationId;
                if (task.isSuccessful()) {
                    String str = (String) task.getResult();
                    String str2 = (String) task.getResult();
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // obj is the installation ID string and is logged as-is for any caseId.
        zg1.u("Starting InAppMessaging runtime with Installation ID " + ((String) obj));
    }

    @Override
    public void run() {
        int i = this.caseId;
        // 18 logs the impression store success and 19 the rate limiter success. Every other id
        // falls to the cache write message.
        if (i != 18) {
            if (i != 19) {
                zg1.t("Wrote to cache");
            } else {
                zg1.t("Rate limiter client write success");
            }
        } else {
            zg1.t("Impression store write success");
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.caseId) {
            case 25:
                // Negates the Boolean, so false passes the filter and true is dropped. The default
                // branch behaves the same.
                return !((Boolean) obj).booleanValue();
            case 28:
                InstallationInfo info = (InstallationInfo) obj;
                // An installation passes only when both its id and its auth token value are
                // non-empty. TextUtils.isEmpty treats null as empty.
                return (TextUtils.isEmpty(info.id) || TextUtils.isEmpty(info.authToken.value)) ? false : true;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }
}
