// Stand-in for the callback type of an unidentified library channel interface (app.sink.Channel).
package app.callbacks;

public interface ChannelCallback {
}
