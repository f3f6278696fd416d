package media

/** The plain values that platform AudioAttributes are built from. */
class AudioAttributesSpec(
    val contentType: Int,
    val flags: Int,
    val usage: Int,
    val allowedCapturePolicy: Int,
    val spatializationBehavior: Int,
)
