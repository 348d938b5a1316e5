// Stand-in for a Firebase library singleton component (obfuscated p8.j): only its INSTANCE is used.
package p8;

public final class j_2 {
    public static final j_2 INSTANCE = new j_2();
}
