// Stand-in for the UltimateRingtonePicker library's public types (not served): picker settings, sections, category type and the picked entry.
package xyz.aprildown.ultimateringtonepicker

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

object UltimateRingtonePicker {

    class Settings(
        val systemRingtonePicker: SystemRingtonePicker? = null,
        val deviceRingtonePicker: DeviceRingtonePicker? = null,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val system = systemRingtonePicker
            dest.writeInt(if (system == null) 0 else 1)
            if (system != null) {
                dest.writeInt(if (system.customSection == null) 0 else 1)
                dest.writeInt(if (system.defaultSection == null) 0 else 1)
                dest.writeParcelable(system.defaultSection?.defaultUri, flags)
                dest.writeIntArray(system.ringtoneTypes.toIntArray())
            }
            val device = deviceRingtonePicker
            dest.writeInt(if (device == null) 0 else 1)
            if (device != null) {
                dest.writeIntArray(device.deviceRingtoneTypes.map { it.ordinal }.toIntArray())
                dest.writeInt(if (device.alwaysUseSaf) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Settings> {
                override fun createFromParcel(source: Parcel): Settings {
                    val system = if (source.readInt() == 0) null else {
                        val custom = if (source.readInt() == 0) null else SystemRingtonePicker.CustomSection()
                        val hasDefault = source.readInt() != 0
                        val defaultUri = source.readParcelable<Uri>(Uri::class.java.classLoader)
                        SystemRingtonePicker(
                            custom,
                            if (hasDefault) SystemRingtonePicker.DefaultSection(defaultUri) else null,
                            source.createIntArray()!!.toList()
                        )
                    }
                    val device = if (source.readInt() == 0) null else DeviceRingtonePicker(
                        source.createIntArray()!!.map { RingtoneCategoryType.values()[it] },
                        source.readInt() != 0
                    )
                    return Settings(system, device)
                }

                override fun newArray(size: Int) = arrayOfNulls<Settings>(size)
            }
        }
    }

    /** System sounds of [ringtoneTypes] (RingtoneManager.TYPE_*), after the default and the custom sounds. */
    class SystemRingtonePicker(
        val customSection: CustomSection? = null,
        val defaultSection: DefaultSection? = null,
        val ringtoneTypes: List<Int> = emptyList(),
    ) {
        /** Lists the device sounds picked before. */
        class CustomSection

        /** Lists [defaultUri] first, as "Default ringtone". */
        class DefaultSection(val defaultUri: Uri? = null)
    }

    class DeviceRingtonePicker(
        val deviceRingtoneTypes: List<RingtoneCategoryType> = emptyList(),
        val alwaysUseSaf: Boolean = false,
    )

    /** The order matters: the loaders switch on the ordinals. */
    enum class RingtoneCategoryType { All, Artist, Album, Folder }

    class RingtoneEntry(val uri: Uri, val name: String) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RingtoneEntry> {
                override fun createFromParcel(source: Parcel) =
                    RingtoneEntry(source.readParcelable(Uri::class.java.classLoader)!!, source.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<RingtoneEntry>(size)
            }
        }
    }
}
