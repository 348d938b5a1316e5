// Stand-in for Firebase's A/B testing registrar: its factories build a component that here only keeps
// the container it came from and which factory built it (no Firebase runtime).
package com.google.firebase.abt.component;

import registry.ComponentContext;

public class AbtRegistrar {
    public final ComponentContext container;
    public final String factory;

    public AbtRegistrar(ComponentContext container, String factory) {
        this.container = container;
        this.factory = factory;
    }

    public static AbtRegistrar a(ComponentContext container) {
        return new AbtRegistrar(container, "a");
    }
}
