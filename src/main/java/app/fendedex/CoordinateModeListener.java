/*
 * Converts coordinates between the decimal and degrees-minutes-seconds input forms each time the
 * radio group changes, then shows only the layout for the chosen form. The constructor takes
 * thirteen views once and keeps them. onCheckedChanged rewrites the target fields from the other
 * form just before that form is made visible. In DMS form, a spinner for each axis carries the
 * sign; in decimal form, the number itself is signed. Parse errors are logged and leave the target
 * fields as they were, but the layouts still switch.
 */
package app.fendedex;

import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.galrilix.smart.gpslocation.share.photostamp.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class CoordinateModeListener implements RadioGroup.OnCheckedChangeListener {
    public final EditText lngSeconds;
    public final EditText lngMinutes;
    public final EditText lngDegrees;
    public final EditText latMinutes;
    public final EditText latDegrees;
    public final EditText latSeconds;
    public final Spinner latHemisphere;
    public final EditText latDecimal;
    public final Spinner lngHemisphere;
    public final EditText lngDecimal;
    public final LinearLayout decimalLayout;
    public final LinearLayout dmsLayout;
    public final EditText focusAnchor;

    public CoordinateModeListener(EditText lngSeconds, EditText lngMinutes, EditText lngDegrees, EditText latMinutes, EditText latDegrees, EditText latSeconds, Spinner latHemisphere, EditText latDecimal, Spinner lngHemisphere, EditText lngDecimal, LinearLayout decimalLayout, LinearLayout dmsLayout, EditText focusAnchor) {
        this.lngSeconds = lngSeconds;
        this.lngMinutes = lngMinutes;
        this.lngDegrees = lngDegrees;
        this.latMinutes = latMinutes;
        this.latDegrees = latDegrees;
        this.latSeconds = latSeconds;
        this.latHemisphere = latHemisphere;
        this.latDecimal = latDecimal;
        this.lngHemisphere = lngHemisphere;
        this.lngDecimal = lngDecimal;
        this.decimalLayout = decimalLayout;
        this.dmsLayout = dmsLayout;
        this.focusAnchor = focusAnchor;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        EditText sec_lng = this.lngSeconds;
        EditText min_lng = this.lngMinutes;
        EditText deg_lng = this.lngDegrees;
        EditText min_lat = this.latMinutes;
        EditText deg_lat = this.latDegrees;
        EditText sec_lat = this.latSeconds;
        Spinner NorthSouth = this.latHemisphere;
        EditText lat_d = this.latDecimal;
        Spinner hemDMS = this.lngHemisphere;
        EditText lon = this.lngDecimal;
        LinearLayout llLatLngd = this.decimalLayout;
        LinearLayout llLatLngDMS = this.dmsLayout;
        EditText dummy = this.focusAnchor;
        // Only the rbLatLng id selects decimal form. Any other checked id, including the -1 a
        // RadioGroup reports when it is cleared, takes the DMS branch below.
        if (checkedId == R.id.rbLatLng) {
            // Switching to decimal mode: convert the DMS fields to decimal degrees.
            try {
                String sec_lng_value = sec_lng.getText().toString().trim();
                String min_lng_value = min_lng.getText().toString().trim();
                String deg_lng_value = deg_lng.getText().toString().trim();
                String min_lat_value = min_lat.getText().toString().trim();
                String deg_lat_value = deg_lat.getText().toString().trim();
                String sec_lat_value = sec_lat.getText().toString().trim();
                // An axis is converted only when all three of its DMS fields are non-empty;
                // otherwise its decimal field keeps its old text. Example: 40, 26 and 46 give 40 +
                // (26*60 + 46)/3600 = 40 + 1606/3600 ≈ 40.4461.
                if (!min_lat_value.isEmpty() && !deg_lat_value.isEmpty() && !sec_lat_value.isEmpty()) {
                    double deg = Double.parseDouble(deg_lat_value);
                    double latitude = deg + ((Double.parseDouble(min_lat_value) * 60.0d) + Double.parseDouble(sec_lat_value)) / 3600.0d;
                    // Spinner position 1 negates the result, and any other position leaves it
                    // positive.
                    if (NorthSouth.getSelectedItemPosition() == 1) {
                        latitude *= -1.0d;
                    }
                    lat_d.setText(String.valueOf(latitude));
                }
                if (!sec_lng_value.isEmpty() && !min_lng_value.isEmpty() && !deg_lng_value.isEmpty()) {
                    double lng_deg = Double.parseDouble(deg_lng_value);
                    double longitude = (((Double.parseDouble(min_lng_value) * 60.0d) + Double.parseDouble(sec_lng_value)) / 3600.0d) + lng_deg;
                    if (hemDMS.getSelectedItemPosition() == 1) {
                        longitude *= -1.0d;
                    }
                    lon.setText(String.valueOf(longitude));
                }
            } catch (Exception e) {
                // Latitude and longitude share this one try, so an unparsable latitude also skips
                // the longitude conversion. Either way the layouts below still switch.
                e.printStackTrace();
            }
            llLatLngd.setVisibility(View.VISIBLE);
            llLatLngDMS.setVisibility(View.GONE);
            // While decimal form is shown, moving focus down from the anchor view goes to
            // etLatitude.
            dummy.setNextFocusDownId(R.id.etLatitude);
            return;
        }
        // Switching to DMS mode: split the decimal values into degrees, minutes and whole seconds.
        String lat_str = lat_d.getText().toString();
        String lng_str = lon.getText().toString();
        // An empty decimal field leaves its DMS fields unchanged. Each axis has its own try here,
        // so one bad value does not block the other.
        if (!lat_str.isEmpty()) {
            try {
                double lat_value = Double.parseDouble(lat_str);
                // Location.convert with FORMAT_SECONDS (2) on the absolute value yields
                // degrees:minutes:seconds, and the sign goes to the spinner instead. Example:
                // 40.4461 gives 40, 26 and about 45.96.
                String[] arr = Location.convert(Math.abs(lat_value), 2).split(":");
                // The default locale's decimal separator marks where the fractional part of the
                // seconds begins, whether that separator is a point or a comma.
                char decim = ((DecimalFormat) NumberFormat.getInstance()).getDecimalFormatSymbols().getDecimalSeparator();
                // The spinner is reset to position 0 first, so a position 1 left from an earlier
                // negative value does not stick for a positive one.
                NorthSouth.setSelection(0);
                if (lat_value < 0.0d) {
                    NorthSouth.setSelection(1);
                }
                deg_lat.setText(arr[0]);
                min_lat.setText(arr[1]);
                // Seconds are cut to their whole part, not rounded, so 45.96 becomes 45. When
                // there is no separator, the whole string is kept.
                sec_lat.setText(arr[2].substring(0, arr[2].indexOf(decim) == -1 ? arr[2].length() : arr[2].indexOf(decim)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!lng_str.isEmpty()) {
            try {
                double lon_value = Double.parseDouble(lng_str);
                String[] lng_parts = Location.convert(Math.abs(lon_value), 2).split(":");
                char lng_decim = ((DecimalFormat) NumberFormat.getInstance()).getDecimalFormatSymbols().getDecimalSeparator();
                hemDMS.setSelection(0);
                if (lon_value < 0.0d) {
                    hemDMS.setSelection(1);
                }
                deg_lng.setText(lng_parts[0]);
                min_lng.setText(lng_parts[1]);
                sec_lng.setText(lng_parts[2].substring(0, lng_parts[2].indexOf(lng_decim) == -1 ? lng_parts[2].length() : lng_parts[2].indexOf(lng_decim)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        llLatLngd.setVisibility(View.GONE);
        llLatLngDMS.setVisibility(View.VISIBLE);
        // In DMS form, the anchor's next-focus-down target becomes etLatDegrees.
        dummy.setNextFocusDownId(R.id.etLatDegrees);
    }
}
