// Stand-in for an unidentified library entry sorted by a nullable key.
package app.model;

public class SortableEntry {
    public Long sortKey;
}
