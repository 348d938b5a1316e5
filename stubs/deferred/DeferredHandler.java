// Stand-in for Firebase's Deferred.DeferredHandler: told when a deferred component becomes available.
package deferred;

public interface DeferredHandler {
    void handle(DeferredProvider provider);
}
