/*
 * Sends one part of an S3 multipart upload while holding a semaphore permit, which limits how many
 * parts run at once. Each part gets up to three attempts. On success, its ETag goes into the
 * shared map under its part number. The shared byte counter then advances, and overall percent is
 * shown on the main thread through the media file's duration. After the third failure, the
 * adapter's current upload id is reset and the exception is rethrown.
 */
package activity

import android.util.Log

import dji.v5.manager.datacenter.media.MediaFile

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

import software.amazon.awssdk.core.sync.RequestBody
import software.amazon.awssdk.services.s3.S3Client
import software.amazon.awssdk.services.s3.model.CompletedPart
import software.amazon.awssdk.services.s3.model.UploadPartRequest

suspend fun MediaFragment.uploadPart(
    semaphore: Semaphore,
    objectKey: String,
    uploadId: String?,
    partNum: Int,
    partSize: Long,
    buffer: ByteArray,
    s3Client: S3Client,
    completedParts: ConcurrentHashMap<Int, CompletedPart>,
    uploadedBytes: AtomicLong,
    totalSize: Long,
    fragment: MediaFragment,
    mP4MediaFile: MediaFile
) {
    // Attempts and backoff delays both run under the permit, so a retrying part keeps its slot
    // while waiting.
    semaphore.withPermit {
        var attempts = 0
        val maxRetries = 3
        var succeeded = false

        while (!succeeded && attempts < maxRetries) {
            try {
                val putPartRequest = UploadPartRequest.builder()
                    .bucket("example-upload-bucket")
                    .key(objectKey)
                    .uploadId(uploadId)
                    .partNumber(partNum)
                    .contentLength(partSize)
                    .build()

                // contentLength comes from partSize, so buffer is expected to hold exactly
                // partSize bytes.
                val requestBody = RequestBody.fromBytes(buffer)
                val uploadPartResponse = s3Client.uploadPart(putPartRequest, requestBody)
                // The part is on the server; later failures must not upload it again
                succeeded = true

                Log.d("S3Upload", "Uploaded part $partNum successfully")

                // Parts finish in any order across coroutines. Keying by part number lets
                // completion list them in sequence.
                completedParts[partNum] = CompletedPart.builder()
                    .partNumber(partNum)
                    .eTag(uploadPartResponse.eTag())
                    .build()

                uploadedBytes.addAndGet(partSize)

                // Multiplying before dividing keeps integer precision: 5,000,000 of 20,000,000
                // bytes gives 25.
                val progress = (uploadedBytes.get() * 100 / totalSize).toInt()
                withContext(Dispatchers.Main) {
                    mP4MediaFile.setDuration(progress.toLong())
                    fragment.adapter?.notifyDataSetChanged(mP4MediaFile)
                }

            } catch (e: Exception) {
                attempts++
                Log.e("S3Upload", "Upload part $partNum failed, retrying... ($attempts)")
                if (attempts >= maxRetries) {
                    fragment.adapter?.setCurrentUploadId(-1)
                    Log.e("S3Upload", "Upload part $partNum failed after $maxRetries retries.")
                    throw e
                }
                // Backoff grows with attempts: 2000 ms after the first failure, 4000 ms after the
                // second. The third failure throws first, so the 10000 ms cap is never reached.
                delay((attempts * 2000L).coerceAtMost(10000L))
            }
        }
    }
}
