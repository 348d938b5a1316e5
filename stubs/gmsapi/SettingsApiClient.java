// Stand-in for Play services' SettingsClient (location settings can't be checked through Play services here):
// the check asks the platform's LocationManager whether the GPS provider is on; when it is off the task fails with
// a ResolvableApiException whose resolution opens the system location settings.
package gmsapi;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import gmsoptions.ClientSettings;
import gmsoptions.NoApiOptions;
import locationapi.SettingsRequest;

public final class SettingsApiClient {
    public final Activity activity;

    public SettingsApiClient(Activity activity, Object context, ApiDefinitions api, NoApiOptions options, ClientSettings settings) {
        this.activity = activity;
    }

    public Task<Void> checkLocationSettings(SettingsRequest request) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Tasks.forResult(null);
        }
        PendingIntent resolution = PendingIntent.getActivity(activity, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are off", resolution)));
    }
}
