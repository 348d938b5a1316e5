// Stand-in for Firebase's data transport registrar: its factories build a component that here only keeps
// the container it came from and which factory built it (no Firebase runtime).
package com.google.firebase.datatransport;

import registry.ComponentContext;

public class TransportRegistrar {
    public final ComponentContext container;
    public final String factory;

    public TransportRegistrar(ComponentContext container, String factory) {
        this.container = container;
        this.factory = factory;
    }

    public static TransportRegistrar a(ComponentContext container) {
        return new TransportRegistrar(container, "a");
    }

    public static TransportRegistrar b(ComponentContext container) {
        return new TransportRegistrar(container, "b");
    }

    public static TransportRegistrar c(ComponentContext container) {
        return new TransportRegistrar(container, "c");
    }
}
