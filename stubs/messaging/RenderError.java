// Stand-in for Firebase In-App Messaging's display error reasons.
package messaging;

public enum RenderError {
    IMAGE_UNSUPPORTED_FORMAT,
    UNSPECIFIED_RENDER_ERROR
}
