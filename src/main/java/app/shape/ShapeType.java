/*
 * Enumerates exactly two shape kinds, CIRCLE and SQUARE, in that ordinal order.
 */
package app.shape;

public enum ShapeType {
       CIRCLE,
     SQUARE,
}
