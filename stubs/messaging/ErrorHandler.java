// Stand-in for the in-app message display callbacks (Firebase In-App Messaging is not served); RenderErrorReporter is the one that reports.
package messaging;

public interface ErrorHandler {
}
