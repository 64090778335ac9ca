/*
 * Wraps a server reply of a status code, a message and a VersionInfo payload, built from a JSON
 * string by the companion's fromJson.
 */
package dji.sampleV5.aircraft.data.source

import dji.v5.utils.common.JsonUtil

data class HttpResult(
    val code: Int,
    val message: String,
    val data: VersionInfo
){
    override fun toString(): String {
        // Wraps message and data in single quotes, unlike the default data-class format.
        return "HttpResult(code=$code, message='$message', data='$data')"
    }

    companion object {
        fun fromJson(json: String): HttpResult {
            return JsonUtil.toBean(json, HttpResult::class.java)
        }
    }
}
