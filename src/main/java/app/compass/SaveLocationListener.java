package app.compass;

/**
 * Implemented by the activity hosting WelcomeSlideFragment; the fragment checks for it when attached.
 */
public interface SaveLocationListener {
}
