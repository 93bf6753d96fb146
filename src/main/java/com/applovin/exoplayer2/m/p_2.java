/*
 * Packs many small callback bodies into one final class, and its int field picks which body runs.
 * apply serves an SQLite event store: it queries the transport contexts that have events, and
 * turns cursors into context lists, counts, booleans, optional longs or one joined byte array. It
 * also wraps timeouts in SynchronizationException. b parses JSON crash-report objects such as file
 * entries, rollout assignments, library build ids, threads and binary images, and rejects missing
 * required fields. d builds component instances from a dependency container, and fromBundle
 * restores objects from a Bundle. Kind 4 of apply depends on a kind-8 instance to read its cursor.
 */
package com.applovin.exoplayer2.m;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.recyclerview.widget.p0_2;

import builder.ValueBuilder;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.internal.ads.yr0;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.InstanceFactory;
import components.LazyValue;
import components.RegistrarVisitor;

import container.DependencyContainer;

import context.EventContext;

import event.ContextBuilder;

import executors.DefaultExecutor;

import inject.ProviderCallback;
import inject.ValueProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import model.BuildIdEntry;
import model.FileEntry;
import model.RolloutVariant;
import model.TextEncoding;

import persistence.EventStore;
import persistence.StoreFunction;

import platform.LibraryEntry;
import platform.LibraryInfoPublisher;
import platform.LibraryRegistry;
import platform.PlatformHook;

import priority.PriorityCodes;

import report.ReportJsonReader;

import threads.ThreadBuilder;

import transport.PayloadEncoding;
import transport.ValueTransformer;

import util.ErrorListener;

// Shared implementation of several small callbacks; the behaviour is selected by the value of field a.
public final class p_2 implements com.applovin.exoplayer2.g_2.a_2, ValueTransformer, StoreFunction, ErrorListener, PlatformHook, InstanceFactory, ProviderCallback, RegistrarVisitor {

    /**
     * Chooses the branch in apply, b, d and fromBundle, and the same number means different things
     * in each method. For example, 4 is the context query in apply but the transport factory in d.
     * Being final, an instance never changes role.
     */
    public final int a;

    /**
     * Any int is accepted without a check, and a value that no case lists falls to each method's
     * default branch.
     */
    public p_2(int kind) {
        this.a = kind;
    }

    /**
     * The exception is dropped: nothing is logged or rethrown.
     */
    @Override
    public void a(Exception exc) {
    }

    @Override
    public Object apply(Object obj) {
        // The argument's runtime type depends on the kind: an SQLiteDatabase for 4, a Throwable
        // for 5 and 7, and a Cursor for the rest. A mismatched pairing fails with
        // ClassCastException at the cast.
        switch (this.a) {
            case 4: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                // DISTINCT collapses the repeated rows the join yields per event, so each context
                // with at least one event appears once. Kind 8 reads the columns by position, so
                // the order _id, backend_name, priority, extras must stay as it is.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new p_2(8));
            }
            case 5: {
                PayloadEncoding encoding = EventStore.ENCODING;
                // The timeout cause is rethrown inside a SynchronizationException, so this kind
                // never returns normally.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) obj);
            }
            case 6: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                // Only the first column of the first row is read. An empty result gives 0 rather
                // than null, unlike kind 11.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 7: {
                PayloadEncoding encoding = EventStore.ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) obj);
            }
            case 8: {
                PayloadEncoding encoding = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList();
                // Column 0 (_id) is skipped here; only columns 1 to 3 go into each context.
                while (((Cursor) obj).moveToNext()) {
                    ContextBuilder contextBuilder = EventContext.builder();
                    contextBuilder.setBackendName(((Cursor) obj).getString(1));
                    contextBuilder.setPriority(PriorityCodes.fromValue(((Cursor) obj).getInt(2)));
                    String string = ((Cursor) obj).getString(3);
                    // Extras are stored as Base64 text with default flags. A SQL NULL gives null
                    // extras, not an empty array.
                    contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(contextBuilder.build());
                }
                return arrayList;
            }
            case 9: {
                PayloadEncoding encoding = EventStore.ENCODING;
                // True when the query returned any row; the cursor position is left unchanged.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
            }
            case 10:
                // Moves the cursor one row forward, so true means another row was available.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 11: {
                PayloadEncoding encoding = EventStore.ENCODING;
                // Returning null on an empty result lets callers tell "no row" apart from a stored
                // 0.
                if (((Cursor) obj).moveToNext()) {
                    return Long.valueOf(((Cursor) obj).getLong(0));
                }
                return null;
            }
            default: {
                // Concatenates the blobs of all rows into a single array.
                PayloadEncoding encoding = EventStore.ENCODING;
                ArrayList arrayList2 = new ArrayList();
                int totalLength = 0;
                while (((Cursor) obj).moveToNext()) {
                    byte[] blob = ((Cursor) obj).getBlob(0);
                    arrayList2.add(blob);
                    totalLength += blob.length;
                }
                // The first pass sums lengths so the result is allocated once. For example, blobs
                // of 3 and 5 bytes give an 8-byte array with the second blob copied at offset 3.
                // No rows give an empty array.
                byte[] bArr = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList2.size(); index++) {
                    byte[] bArr2 = (byte[]) arrayList2.get(index);
                    System.arraycopy(bArr2, 0, bArr, offset, bArr2.length);
                    offset += bArr2.length;
                }
                return bArr;
            }
        }
    }

    /**
     * Each hand-written case expects the reader to be at the start of an object. It consumes the
     * object through its closing brace, ignores unknown names via skipValue, and accepts fields in
     * any order.
     */
    public Object b(JsonReader jsonReader) throws IOException {
        String str;
        switch (this.a) {
            case 20:
                return ReportJsonReader.parseRecord(jsonReader);
            case 21: {
                p0_2 defaults = ReportJsonReader.DEFAULTS;
                jsonReader.beginObject();
                String str2 = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    switch (jsonReader.nextName()) {
                        case "filename":
                            str2 = jsonReader.nextString();

                            if (str2 == null) {
                                throw new NullPointerException("Null filename");
                            }

                            break;
                        case "contents":
                            // Flag 2 is Base64.NO_WRAP, unlike the default flags used for extras
                            // in apply.
                            contents = Base64.decode(jsonReader.nextString(), 2);

                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }

                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }

                jsonReader.endObject();
                // The name of each absent required field is appended with a leading space. For
                // example, if neither field is seen, the message is "Missing required properties:
                // filename contents".
                str = "";

                if (str2 == null) {
                    str = str + " filename";
                }

                if (contents == null) {
                    str = str + " contents";
                }

                if (!str.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + str);
                }

                return new FileEntry(str2, contents);
            }
            case 22: {
                p0_2 defaults = ReportJsonReader.DEFAULTS;
                final ValueBuilder builder2 = new ValueBuilder(23);
                jsonReader.beginObject();

                while (jsonReader.hasNext()) {
                    switch (jsonReader.nextName()) {
                        case "templateVersion":
                            // Each recognised field fills one builder slot, and buildRollout runs
                            // only after the closing brace, so every field must be read first.
                            builder2.fourth = jsonReader.nextLong();
                            break;
                        case "parameterValue": {
                            String parameterValue = jsonReader.nextString();

                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }

                            builder2.third = parameterValue;
                            break;
                        }
                        case "parameterKey": {
                            String parameterKey = jsonReader.nextString();

                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }

                            builder2.second = parameterKey;
                            break;
                        }
                        case "rolloutVariant":
                            String str3 = null;
                            // rolloutVariant is a nested object, parsed inline with the same
                            // missing-field check as the outer cases.
                            jsonReader.beginObject();
                            String str4 = null;

                            while (jsonReader.hasNext()) {
                                switch (jsonReader.nextName()) {
                                    case "variantId":
                                        str4 = jsonReader.nextString();

                                        if (str4 == null) {
                                            throw new NullPointerException("Null variantId");
                                        }

                                        break;
                                    case "rolloutId":
                                        str3 = jsonReader.nextString();

                                        if (str3 == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }

                                        break;
                                    default:
                                        jsonReader.skipValue();
                                        break;
                                }
                            }

                            jsonReader.endObject();
                            str = "";

                            if (str3 == null) {
                                // Plain assignment is enough because str was just reset to empty;
                                // the later check appends.
                                str = " rolloutId";
                            }

                            if (str4 == null) {
                                str = str + " variantId";
                            }

                            if (!str.isEmpty()) {
                                throw new IllegalStateException("Missing required properties:" + str);
                            }

                            builder2.first = new RolloutVariant(str3, str4);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }

                jsonReader.endObject();
                return builder2.buildRollout();
            }
            case 23: {
                // Kinds 23 and 24 share the same parser.
                return ReportJsonReader.parseEntry(jsonReader);
            }
            case 24: {
                return ReportJsonReader.parseEntry(jsonReader);
            }
            case 25: {
                // Kind 25 hands the object to ReportJsonReader.parseItem.
                return ReportJsonReader.parseItem(jsonReader);
            }
            case 26: {
                p0_2 defaults = ReportJsonReader.DEFAULTS;
                jsonReader.beginObject();
                String str5 = null;
                String str6 = null;
                String buildId = null;

                while (jsonReader.hasNext()) {
                    switch (jsonReader.nextName()) {
                        case "arch":
                            str6 = jsonReader.nextString();

                            if (str6 == null) {
                                throw new NullPointerException("Null arch");
                            }

                            break;
                        case "libraryName":
                            str5 = jsonReader.nextString();

                            if (str5 == null) {
                                throw new NullPointerException("Null libraryName");
                            }

                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();

                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }

                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }

                jsonReader.endObject();
                str = "";

                // The checks run in the order arch, libraryName, buildId, so a message lists
                // missing names in that order, e.g. " arch buildId".
                if (str6 == null) {
                    str = " arch";
                }

                if (str5 == null) {
                    str = str + " libraryName";
                }

                if (buildId == null) {
                    str = yr0.j(str, " buildId");
                }

                if (!str.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + str);
                }

                return new BuildIdEntry(str6, str5, buildId);
            }
            case 27: {
                p0_2 defaults = ReportJsonReader.DEFAULTS;
                ThreadBuilder builder4 = new ThreadBuilder();
                jsonReader.beginObject();

                while (jsonReader.hasNext()) {
                    switch (jsonReader.nextName()) {
                        case "frames":
                            // Each array element is read by a new kind-29 instance, which falls
                            // into this method's default branch and parses a stack frame.
                            List multiline1d = ReportJsonReader.parseArray(jsonReader, new p_2(29));

                            if (multiline1d == null) {
                                throw new NullPointerException("Null frames");
                            }

                            builder4.frames = multiline1d;
                            break;
                        case "name": {
                            String name = jsonReader.nextString();

                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }

                            builder4.name = name;
                            break;
                        }
                        case "importance":
                            // importance is read as a JSON int; a non-integer value makes nextInt
                            // throw.
                            builder4.importance = jsonReader.nextInt();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }

                jsonReader.endObject();

                return builder4.build();
            }
            case 28: {
                p0_2 defaults = ReportJsonReader.DEFAULTS;
                ValueBuilder builder = new ValueBuilder(21);
                jsonReader.beginObject();

                while (jsonReader.hasNext()) {
                    switch (jsonReader.nextName()) {
                        case "baseAddress":
                            builder.first = jsonReader.nextLong();
                            break;
                        case "uuid":
                            // The uuid arrives as NO_WRAP Base64 text; it is decoded to bytes and
                            // then rebuilt as a String using TextEncoding.CHARSET.
                            byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                            builder.fourth = new String(decode, TextEncoding.CHARSET);
                            break;
                        case "size":
                            builder.second = jsonReader.nextLong();
                            break;
                        case "name": {
                            String name = jsonReader.nextString();

                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }

                            builder.third = name;
                            break;
                        }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }

                jsonReader.endObject();

                return builder.buildImage();
            }
            default:

                // Kind 29, and any other kind without its own case, parses a single stack frame.
                return ReportJsonReader.parseFrame(jsonReader);
        }
    }

    @Override
    public List c(ComponentRegistrar componentRegistrar) {
        // The kind is not consulted: every instance returns the registrar's component list.
        return componentRegistrar.getComponents();
    }

    @Override
    public Object d(DependencyContainer dependencies) {
        try {
            // Each kind maps to one component factory. A checked exception from any factory leaves
            // through sneakyThrow unwrapped.
            switch (this.a) {
                case 0:
                    return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
                case 1:
                    return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
                case 2:
                    return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
                case 3: {
                    LazyValue lazyValue = ExecutorsRegistrar.a;
                    // Kind 3 ignores the container and always returns DefaultExecutor.INSTANCE.
                    return DefaultExecutor.INSTANCE;
                }
                case 4:
                    return TransportRegistrar.a(dependencies);
                case 5:
                    return FirebaseInstallationsRegistrar.a(dependencies);
                case 6: {
                    // Collects every LibraryEntry registered in the container, so the publisher is
                    // given all of them.
                    Set libraries = dependencies.getAll(LibraryEntry.class);
                    // Lazily creates the shared registry with double-checked locking.
                    LibraryRegistry registry = LibraryRegistry.instance;
                    if (registry == null) {
                        synchronized (LibraryRegistry.class) {
                            registry = LibraryRegistry.instance;
                            if (registry == null) {
                                registry = new LibraryRegistry(0);
                                LibraryRegistry.instance = registry;
                            }
                        }
                    }
                    // Each call builds a new publisher, but all publishers share the one registry
                    // instance.
                    return new LibraryInfoPublisher(libraries, registry);
                }
                case 7:
                    return FirebaseSessionsRegistrar.e(dependencies);
                case 8:
                    return FirebaseSessionsRegistrar.b(dependencies);
                case 9:
                    return FirebaseSessionsRegistrar.d(dependencies);
                case 10:
                    return FirebaseSessionsRegistrar.f(dependencies);
                case 11:
                    return FirebaseSessionsRegistrar.c(dependencies);
                default:

                    return FirebaseSessionsRegistrar.a(dependencies);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets Java accept that this path
            // ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The provider is ignored for every kind.
     */
    @Override
    public void e(ValueProvider provider) {

    }


    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kind 0 restores through b_2.a, and every other kind goes through o_2.a.
        switch (a) {
            case 0:
                return b_2.a(bundle);
            default:
                return o_2.a(bundle);
        }

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so no cast happens at run time and a checked exception passes through with
        // its original type.
        throw (T) thrown;
    }
}
