// Stand-in for the dependency-injection Provider interface (javax.inject is not on the app's class path): get() hands back an instance.
package inject;

public interface InstanceProvider {
    Object get();
}
