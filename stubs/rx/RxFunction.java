// Stand-in for RxJava's Function, as the in-app messaging library uses it.
package rx;

public interface RxFunction {
    Object apply(Object obj);
}
