// Stand-in for transport-runtime's SchemaManager.
package storage;

public class SchemaManager {
}
