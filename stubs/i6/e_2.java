// Stand-in for play-services-location's SettingsClient: checks the platform's GPS provider, the one the
// fused client stand-in reads. Satisfied: a successful task; not: a ResolvableApiException (status 6)
// whose resolution opens the system location settings.
package i6;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e_2 {
    public final Context context;

    public e_2(Context context, Activity activity, Object api, s5.b_2 options, s5.e_2 settings) {
        this.context = context;
    }

    public Task<m6.d_2> e(m6.d_2 request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (request.requests.isEmpty() || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Tasks.forResult(request);
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(6, "RESOLUTION_REQUIRED", resolution)));
    }
}
