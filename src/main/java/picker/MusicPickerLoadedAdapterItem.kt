package picker

import app.ringtone.Ringtone

/** A sound row; a tap selects the ringtone and plays a preview. [flags] is kept as given. */
class MusicPickerLoadedAdapterItem(val ringtone: Ringtone, val flags: Int)
