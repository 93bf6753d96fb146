/*
 * Frame for SingleProcessDataStore.k that keeps a File and two FileOutputStream references across
 * a suspension; n keeps the resumed value, sets the sign bit of label and re-enters k with a null
 * first argument and this frame.
 */
package app.coroutines.internal;

import java.io.File;
import java.io.FileOutputStream;

import app.coroutines.internal.SingleProcessDataStore;

public final class ContinuationK extends u8.c_2 {
    public SingleProcessDataStore stage;
    public File file;
    public FileOutputStream tempOutput;
    public FileOutputStream output;
    public Object result;
    public int label;
    public final SingleProcessDataStore owner;

    public ContinuationK(SingleProcessDataStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.k(null, this);
    }
}
