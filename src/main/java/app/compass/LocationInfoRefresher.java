package app.compass;

/**
 * The location info tab's repeating step, posted on its handler by its timer (DelayedActionTask
 * kind 4): the tab is refreshed from the host's latest fix and address.
 */
public final class LocationInfoRefresher implements Runnable {
    public final LocationInfoFragment fragment;

    public LocationInfoRefresher(LocationInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refresh();
    }
}
