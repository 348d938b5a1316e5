package app.gesture;

/** The object ObjectCreator kind 0 hands back. */
public final class ImageCache {
}
