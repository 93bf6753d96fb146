// Compile-only stand-in for androidx.datastore's InitializerApi as R8 named it (a = updateData).
package w0;

public interface d0_2 {
    Object a(Object transform);
}
