/*
 * A single read-only list, shared with every caller through the object.
 */
package app.ads

/** Devices that get test ads; none in a release build. */
object AdTestDevices {
    val testDeviceIds: List<String> = emptyList()
}
