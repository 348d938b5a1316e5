package app.gesture;

/** The object ObjectCreator hands back for every kind other than 0 and 1. */
public final class GestureRecognizer {
}
