// Stand-in for the ads SDK's utility object kept in AdUtilHolder; the app calls nothing on it.
package com.google.android.gms.internal.ads;

public final class j11 {
}
