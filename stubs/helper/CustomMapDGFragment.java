// Stand-in for the Google Maps SDK's SupportMapFragment (no Maps SDK here; a map is a renderer): its view is a
// plain placeholder, and b hands out the v2.i_2 map that keeps type, markers and camera.
package helper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class CustomMapDGFragment extends Fragment {
    public final n6.j_2 b = new n6.j_2();
    public v2.i_2 map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View placeholder = new View(inflater.getContext());
        placeholder.setBackgroundColor(0xFFE8E4D8);
        map = new v2.i_2(inflater.getContext());
        b.a = new n6.i_2(map);
        for (n6.f_2 callback : b.h) {
            b.a.a(callback);
        }
        b.h.clear();
        return placeholder;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map.onDestroy();
        b.a = null;
    }
}
