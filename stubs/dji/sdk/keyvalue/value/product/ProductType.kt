// Stand-in for the aircraft SDK: the aircraft models the app tells apart.
package dji.sdk.keyvalue.value.product

enum class ProductType { M30_SERIES, DJI_MINI_3_PRO, DJI_MAVIC_3, DJI_MAVIC_3_ENTERPRISE_SERIES, UNRECOGNIZED, UNKNOWN }
