// Stand-in for Firebase Cloud Messaging's client: no FCM server here, so topics are kept locally and the
// token is made on this device. c() is the shared instance, h the topics subscriber task, f the init executor.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;
import java.util.concurrent.Executor;

import topics.TopicsSubscriber;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Task<TopicsSubscriber> h = Tasks.forResult(new TopicsSubscriber());
    public final Executor f = new Handler(Looper.getMainLooper())::post;
    public String token;

    public static synchronized FirebaseMessaging c() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token, made once per instance. */
    public synchronized String blockingGetToken() {
        if (this.token == null) {
            this.token = UUID.randomUUID().toString();
        }
        return this.token;
    }
}
