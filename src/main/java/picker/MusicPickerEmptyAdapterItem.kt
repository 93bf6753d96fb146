package picker

/** The one row of an empty song list. */
class MusicPickerEmptyAdapterItem
