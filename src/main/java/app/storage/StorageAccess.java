/*
 * An immutable pair of an access mode and a Context; callers read mode to choose how folders are
 * grouped.
 */
package app.storage;

import android.content.Context;

/**
 * How the folder lists reach the device's audio: mode 0 groups files by their parent folder row,
 * mode 1 (API 29 and later) by MediaStore bucket.
 */
public final class StorageAccess {
    public final int mode;
    public final Context context;

    public StorageAccess(int mode, Context context) {
        this.mode = mode;
        this.context = context;
    }
}
