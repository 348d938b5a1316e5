// Stand-in for the ads SDK's LoadAdError under its short name: a is the code, b the message.
package u4;

public class l_2 {
    public final int a;
    public final String b;

    public l_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
