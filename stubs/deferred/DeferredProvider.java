// Stand-in for Firebase's Provider of a deferred component.
package deferred;

public interface DeferredProvider {
    Object get();
}
