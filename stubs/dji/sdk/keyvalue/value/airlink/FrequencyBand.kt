// Stand-in for the aircraft SDK: the air link's frequency bands.
package dji.sdk.keyvalue.value.airlink

enum class FrequencyBand { BAND_MULTI, BAND_2_DOT_4G, BAND_5_DOT_8G }
