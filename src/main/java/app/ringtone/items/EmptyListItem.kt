package app.ringtone.items

/** The one row of an empty category list. */
class EmptyListItem
