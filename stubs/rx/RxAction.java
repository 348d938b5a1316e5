// Stand-in for RxJava's Action, as the in-app messaging library uses it.
package rx;

public interface RxAction {
    void run();
}
