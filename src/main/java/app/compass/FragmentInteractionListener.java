package app.compass;

/**
 * Implemented by the activity hosting GroupsFragment; the fragment checks for it when attached.
 */
public interface FragmentInteractionListener {
}
