/*
 * Wraps the Application it is built with and keeps it for its whole life.
 */
package app.gesture;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
