/*
 * A mutable tally for one bucket: name and id are fixed, and only count changes.
 */
package app.storage;

/** One MediaStore bucket (folder) while the folder list is counted; it starts with its first song. */
public final class Bucket {
    public final String name;
    public final long id;
    public int count = 1;

    public Bucket(String name, long id) {
        this.name = name;
        this.id = id;
    }
}
