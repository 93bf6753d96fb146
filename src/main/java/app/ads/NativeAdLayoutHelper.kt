package app.ads

/** Devices that get test ads; none in a release build. */
object NativeAdLayoutHelper {
    val testDeviceIds: List<String> = emptyList()
}
