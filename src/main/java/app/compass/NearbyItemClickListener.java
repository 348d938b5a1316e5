/*
 * Grid click handler for the nearby-places screen. For users without the in-app purchase,
 * positions 6, 7 and 8 open a store page for a fixed package. It tries the market scheme first; if
 * that start throws, it opens a web store page, but only when some app can handle it. Every other
 * click looks up the title at that position and starts a geo search for it in the maps app.
 */
package app.compass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.AppDGController;

public final class NearbyItemClickListener implements AdapterView.OnItemClickListener {
    public final NearbyPlacesFragment fragment;

    public NearbyItemClickListener(NearbyPlacesFragment nearbyPlacesFragment) {
        this.fragment = nearbyPlacesFragment;
    }
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        String placeName = "";
        String packageName = "";

        if (!AppDGController.inAppPurchased){
            if (position == 6){
                packageName = "com.gl.altitudemeter.altimeter";
            }else if(position == 7){
                packageName = "com.gl.map.location.areas.calculator";
            }else if(position == 8){
                packageName = "com.gl.check.weather.forecast";
            }
        }

        // The package name stays empty when the position is not 6 to 8 or the purchase is active.
        if (!packageName.isEmpty()){
            try{
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            }catch (Exception e){
                Intent intent=new Intent(Intent.ACTION_VIEW,Uri
                        .parse("https://play.google.com/store/apps/details?id=" +
                                packageName + "&hl=en"));
                if (intent.resolveActivity(fragment.getActivity().getPackageManager())!=null){
                    fragment.startActivity(intent);
                }else {
                    Toast.makeText(fragment.getActivity(), "No app found to open play store", Toast
                            .LENGTH_LONG).show();
                }
            }
        }else {
            // The position indexes titlesCopy, the adapter's own list, not the fragment's
            // placeNames.
            placeName = (String) fragment.adapter.titlesCopy.get(position);
            // "geo:0,0" with a q parameter asks for a search by name rather than a point. The
            // package is pinned to the maps app, so without that app startActivity throws and the
            // toast is shown instead.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + placeName);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            try{
                fragment.startActivity(mapIntent);
            }catch (Exception ex){
                ex.printStackTrace();
                Toast.makeText(fragment.getContext(), "No app found to view map", Toast
                        .LENGTH_SHORT).show();
            }
        }


    }
}
