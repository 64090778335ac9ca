package dji.sampleV5.aircraft.data.source

/**
 * The version payload of an HttpResult.
 */
class VersionInfo
