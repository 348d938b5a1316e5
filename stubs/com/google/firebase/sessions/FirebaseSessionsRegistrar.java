// Stand-in for Firebase's sessions registrar: its factories build a component that here only keeps
// the container it came from and which factory built it (no Firebase runtime).
package com.google.firebase.sessions;

import registry.ComponentContext;

public class FirebaseSessionsRegistrar {
    public final ComponentContext container;
    public final String factory;

    public FirebaseSessionsRegistrar(ComponentContext container, String factory) {
        this.container = container;
        this.factory = factory;
    }

    public static FirebaseSessionsRegistrar a(ComponentContext container) {
        return new FirebaseSessionsRegistrar(container, "a");
    }

    public static FirebaseSessionsRegistrar b(ComponentContext container) {
        return new FirebaseSessionsRegistrar(container, "b");
    }

    public static FirebaseSessionsRegistrar c(ComponentContext container) {
        return new FirebaseSessionsRegistrar(container, "c");
    }

    public static FirebaseSessionsRegistrar d(ComponentContext container) {
        return new FirebaseSessionsRegistrar(container, "d");
    }

    public static FirebaseSessionsRegistrar e(ComponentContext container) {
        return new FirebaseSessionsRegistrar(container, "e");
    }

    public static FirebaseSessionsRegistrar f(ComponentContext container) {
        return new FirebaseSessionsRegistrar(container, "f");
    }
}
