// Stand-in for transport-runtime's TransportContext under another name; the same thing as context.EventContext.
package transport;

public class UploadTarget extends context.EventContext {
}
