// Stand-in for Crashlytics' report JSON ObjectParser.
package transport;

import android.util.JsonReader;

import java.io.IOException;

public interface ValueTransformer {
    Object b(JsonReader reader) throws IOException;
}
