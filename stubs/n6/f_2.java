// Stand-in for the Google Maps SDK's OnMapReadyCallback (no Maps SDK here): g receives the map.
package n6;

public interface f_2 {
    void g(v2.i_2 map);
}
