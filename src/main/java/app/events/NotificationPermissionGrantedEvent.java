package app.events;

/**
 * Posted once notification permission is granted; the home page then turns both alarms on.
 */
public final class NotificationPermissionGrantedEvent {
}
