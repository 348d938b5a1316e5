// Stand-in for the compiler's enum switch map used by in-app messaging: the ordinal of an enum value.
package enums;

public final class EnumOrdinals {
    public static int ordinal(Enum value) {
        return value.ordinal();
    }
}
