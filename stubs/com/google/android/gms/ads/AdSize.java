// Stand-in for the AdMob SDK's banner sizes: the one that the project asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
