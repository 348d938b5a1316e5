// Stand-in for the ads SDK's interstitial load callback under its short name: a(error) on failure, b(ad) with the loaded f5.a_2.
package w4;

public abstract class a_2 {
    public void a(u4.l_2 error) {
    }

    public void b(Object ad) {
    }
}
