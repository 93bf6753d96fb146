/*
 * Exposes one shared, mutable array of eight integer constants named ATTRS; the abstract class has
 * no other members.
 */
package app.shape;

public abstract class ShapeAttrs {

    public static final int[] ATTRS = new int[]{
            2130968674,
            2130968738,
            2130969171,
            2130969660,
            2130969940,
            2130969945,
            2130969946,
            2130969948
    };

}
