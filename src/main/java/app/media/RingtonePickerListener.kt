package app.media

/**
 * Marks the host that receives the picked ringtones; RingtonePickerFragment looks for it on its
 * parent fragment, its context, then its activity.
 */
interface RingtonePickerListener
