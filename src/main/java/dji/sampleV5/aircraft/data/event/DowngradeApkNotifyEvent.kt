package dji.sampleV5.aircraft.data.event

/**
 * Event signalling an app downgrade notification.
 */
object DowngradeApkNotifyEvent
