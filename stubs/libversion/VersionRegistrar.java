// Stand-in for Firebase's GlobalLibraryVersionRegistrar: the shared instance, made lazily by its callers.
package libversion;

public class VersionRegistrar {
    public static volatile VersionRegistrar instance;
    public final int kind;

    public VersionRegistrar(int kind) {
        this.kind = kind;
    }
}
