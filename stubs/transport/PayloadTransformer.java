// Stand-in for Firebase data transport's Transformer: turns an event into its payload.
package transport;

public interface PayloadTransformer {
    Object apply(Object obj);
}
