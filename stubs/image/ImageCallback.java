// Stand-in for the in-app message display's image-load callback (Firebase In-App Messaging display is not served); ImageLoadErrorListener reports only while one is set.
package image;

public interface ImageCallback {
}
