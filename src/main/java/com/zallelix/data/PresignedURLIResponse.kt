/*
 * Wraps one nullable URL string, so callers must handle a missing value.
 */
package com.zallelix.data

data class PresignedURLIResponse(val presignedUrl: String?)
