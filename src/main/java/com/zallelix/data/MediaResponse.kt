/*
 * Carries one media item's identifiers, file, thumbnail and web-photo storage keys, and metadata;
 * size and capture time stay strings.
 */
package com.zallelix.data

data class MediaResponse (
    val mediaId: String,
    val pubId: String,
    val flightId: String,
    val userId: String,
    val type: String,
    val s3Key: String,
    val thumbnailS3Key: String,
    val filename: String,
    val mimeType: String,
    val sizeBytes: String,
    val captureTime: String,
    val photoWebS3Key: String,
    val isHDPhoto: Boolean
)
