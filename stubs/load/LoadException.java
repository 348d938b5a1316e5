// Stand-in for Glide's GlideException (final in Glide, so not extended): an image load's failure with its message and cause.
package load;

public class LoadException extends Exception {
    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
