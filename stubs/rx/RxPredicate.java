// Stand-in for RxJava's Predicate, as the in-app messaging library uses it.
package rx;

public interface RxPredicate {
    boolean test(Object obj);
}
