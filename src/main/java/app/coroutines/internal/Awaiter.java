package app.coroutines.internal;

/**
 * Implementations run a block with a completion object and expose their lock through getLock.
 */
public interface Awaiter {
    Object await(y8.p_2 block, s8.e_2 completion);

    l9.b_2 getLock();
}
