package fcm;

/**
 * The app's push message receiver. No messages arrive in this build (no FCM server); only the
 * notification id of its message notifications is kept.
 */
public class MyFirebaseMessagingService {
    public static int notificationId;
}
