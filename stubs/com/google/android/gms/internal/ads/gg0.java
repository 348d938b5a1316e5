// Stand-in for the ads SDK's preloader that AdLoadHandler (types other than 0) reports to: it keeps the loaded ads by key and the errors by key.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

import ads.AdLoadError;

public final class gg0 {
    public final Map<String, re> loaded = new HashMap<>();
    public final Map<String, String> errors = new HashMap<>();

    public static String e4(AdLoadError error) {
        return error.code + ": " + error.message;
    }

    public void f4(String error, String key) {
        errors.put(key, error);
    }

    public void a4(re ad, String key, String customer) {
        loaded.put(key, ad);
    }
}
