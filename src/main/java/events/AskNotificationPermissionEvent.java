package events;

/**
 * Posted when an alarm needs the notification permission; the main screen then shows the
 * notification-permission dialog.
 */
public final class AskNotificationPermissionEvent {
}
