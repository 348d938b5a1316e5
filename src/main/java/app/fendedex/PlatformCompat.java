/*
 * Static wrappers over Android APIs added in API 23: permission checks and requests for the photo
 * and main activities, a theme-aware color lookup, and audio playback settings. The
 * has...Permission methods return PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED as an
 * int, not a boolean.
 */
package app.fendedex;

import android.Manifest;
import android.content.res.Resources;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.media.PlaybackParams;
import android.net.Uri;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.TakePictureDGActivity;

import java.nio.ByteBuffer;

public abstract class PlatformCompat {

    public static int hasWriteStoragePermission(TakePictureDGActivity activity) {
        return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static int getColorValue(android.content.res.Resources resources, int colorId) {
        // A null theme resolves the color without theme attributes.
        return resources.getColor(colorId, null);
    }

    public static int hasCameraPermission(TakePictureDGActivity activity) {
        return activity.checkSelfPermission(Manifest.permission.CAMERA);
    }

    public static int hasNotificationPermission(MainDGDGActivity activity) {
        return activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS);
    }

    public static PlaybackParams enableAudioFallbackMode(PlaybackParams params) {
        // In FAIL mode, playback fails when the requested parameters cannot be rendered, rather
        // than muting or falling back.
        return params.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL);
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static void requestActivityPermissions(TakePictureDGActivity activity, String[] permissions) {
        // The result arrives in the activity's onRequestPermissionsResult with request code 100.
        activity.requestPermissions(permissions, 100);
    }

    public static int writeAudioBuffer(AudioTrack track, ByteBuffer buffer, int sizeInBytes, long timestamp) {
        // In non-blocking mode the return value is the number of bytes actually written, which may
        // be fewer than sizeInBytes, or a negative error code.
        return track.write(buffer, sizeInBytes, AudioTrack.WRITE_NON_BLOCKING, timestamp);
    }

    public static AudioTrack.Builder useStreamTransferMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
