/*
 * Contract for a source that reports a label and accepts a ChannelCallback through register.
 */
package app.sink;

import app.callbacks.ChannelCallback;

public interface Channel {
    String getLabel();

    void register(ChannelCallback callback);
}
