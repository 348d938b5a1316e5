// Stand-in for Firebase's installations registrar: its factories build a component that here only keeps
// the container it came from and which factory built it (no Firebase runtime).
package com.google.firebase.installations;

import registry.ComponentContext;

public class FirebaseInstallationsRegistrar {
    public final ComponentContext container;
    public final String factory;

    public FirebaseInstallationsRegistrar(ComponentContext container, String factory) {
        this.container = container;
        this.factory = factory;
    }

    public static FirebaseInstallationsRegistrar a(ComponentContext container) {
        return new FirebaseInstallationsRegistrar(container, "a");
    }
}
