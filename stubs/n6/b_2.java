// Stand-in for the Google Maps SDK's OnMyLocationButtonClickListener (no Maps SDK here): e() returns true when it handled the tap.
package n6;

public interface b_2 {
    boolean e();
}
