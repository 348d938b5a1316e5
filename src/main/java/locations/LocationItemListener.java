package locations;

/**
 * Marks the owner of a LocationAdapter's rows; the row holder casts it to SavedLocationsFragment.
 */
public interface LocationItemListener {
}
