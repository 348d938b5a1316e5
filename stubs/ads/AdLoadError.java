// Stand-in for the ads SDK's load/show error (code and message); the stand-in SDK makes one when a load or show cannot go ahead.
package ads;

public class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdLoadError(" + code + ", " + message + ")";
    }
}
