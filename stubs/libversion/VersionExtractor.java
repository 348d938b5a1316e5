// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor: reads a version value from the context.
package libversion;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
