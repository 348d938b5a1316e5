// Stand-in for RxJava's Consumer, as the in-app messaging library uses it.
package rx;

public interface RxConsumer {
    void accept(Object obj);
}
