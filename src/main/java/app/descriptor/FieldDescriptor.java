package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    /**
     * The map is stored as given. Mutating it later changes equals, hashCode and toString.
     */
    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Creates new {@code FieldDescriptor} instance with the given {@code fieldName}.
     * @param fieldName name of the field
     * @return new {@code FieldDescriptor} instance with given field name and empty properties set
     */
    public static FieldDescriptor of(String fieldName) {
        // Collections.emptyMap() is immutable, so descriptors made here cannot gain properties.
        return new FieldDescriptor(fieldName, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof check keeps equals symmetric.
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }

        final FieldDescriptor that = (FieldDescriptor) obj;
        // A null name throws here and in hashCode.
        return this.name.equals(that.name)
                && this.properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, keeping equal objects' hashes equal. For example, 31
        // * name.hashCode() + properties.hashCode().
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints only the map's values, so two descriptors that differ only in keys print the
        // same.
        return String.format("FieldDescriptor{name=%s, properties=%s}", name, properties.values());
    }
}
