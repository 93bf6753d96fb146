/*
 * Reports a named module's local and remote version for a Context.
 */
package app.wake;

import android.content.Context;

public interface ModuleVersionSource {

  int getLocalVersion(Context context, String name);

  int getRemoteVersion(Context context, String name, boolean updateVersion);
}
