// Compile-only stand-in for androidx.datastore's SingleProcessDataStore internals (its state flow, file claim set and lock).
package app.coroutines.internal;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class FileStore {
    public static final Set<String> ACTIVE_FILES = new LinkedHashSet<>();
    public static final Object ACTIVE_FILES_LOCK = new Object();
    public MutableStateFlow<Object> state;
    public Function0<File> produceFile;

    public abstract File getFile();
}
