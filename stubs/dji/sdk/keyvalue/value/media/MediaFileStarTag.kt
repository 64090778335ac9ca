// Stand-in for the aircraft SDK: whether a media file is starred.
package dji.sdk.keyvalue.value.media

enum class MediaFileStarTag { NONE, TAGGED }
