package app.ads;

/** Posted on EventBus when a banner ad is clicked; the alarm screens stop their alarm on it. */
public final class AdClickedEvent {
}
