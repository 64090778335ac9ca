/*
 * Uploads one media file to an S3 bucket as a multipart upload. The file is read in 5 MB parts,
 * and the parts are sent concurrently on the IO dispatcher. Finished parts go into a shared map
 * keyed by part number, and the upload is completed with those parts sorted by number. Progress
 * and the final state go to MediaUploadHelper.updateUI on the main thread. On an exception the
 * upload is aborted if one was created, a message is chosen by exception type, and isUploading is
 * reset in every case.
 */
package activity

import android.util.Log
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.util.AwsS3ClientManager
import dji.sampleV5.aircraft.util.PhotoIndexUtil
import dji.v5.manager.datacenter.media.MediaFile
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import software.amazon.awssdk.core.sync.RequestBody
import software.amazon.awssdk.services.s3.model.AbortMultipartUploadRequest
import software.amazon.awssdk.services.s3.model.CompleteMultipartUploadRequest
import software.amazon.awssdk.services.s3.model.CompletedMultipartUpload
import software.amazon.awssdk.services.s3.model.CompletedPart
import software.amazon.awssdk.services.s3.model.CreateMultipartUploadRequest
import software.amazon.awssdk.services.s3.model.UploadPartRequest
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

suspend fun MediaFragment.uploadFileUntilDone(mediaFile: MediaFile, file: File) {
    // Non-null only between creating the upload and completing it, so the catch block aborts just
    // an upload that exists and is unfinished.
    var pendingAbort: AbortMultipartUploadRequest? = null
    try {
        coroutineScope {
            val fileName = mediaFile.fileName
            val selectedFlightId = PhotoIndexUtil.getFlightIDByIndex(mediaFile.fileIndex)
            // Both fileName and the flight ID are asserted non-null; a null throws
            // NullPointerException, which ends in the unexpected-failure message.
            val filePath = "${generateS3ObjectKey(fileName!!, selectedFlightId!!, mediaFile)}.${file.extension}"
            val s3 = AwsS3ClientManager.s3Client
            // S3 needs every part but the last to be at least 5 MB. A 12 MB file becomes parts 1,
            // 2 and 3 of 5, 5 and 2 MB.
            val partSize = 5 * 1024 * 1024L  // 5MB

            var parallelize = 2

            // Caps simultaneous uploadPart calls at two, while up to three part coroutines can
            // exist per batch.
            val semaphore = Semaphore(parallelize) // maximum number of concurrent part uploads

            // The match is case-sensitive, so an extension such as "JPG" falls to
            // application/octet-stream.
            val contentType = when (file.extension) {
                "jpg", "jpeg" -> "image/jpeg"
                "png" -> "image/png"
                "gif" -> "image/gif"
                "mp4" -> "video/mp4"
                "mov" -> "video/quicktime"
                else -> "application/octet-stream"
            }

            val createRequest = CreateMultipartUploadRequest.builder()
                .bucket("example-cloud-storage-v2")
                .key(filePath)
                .contentType(contentType)
                .build()

            val createResponse = s3.createMultipartUpload(createRequest)
            val uploadId = createResponse.uploadId()
            // Built right after uploadId exists, so any failure from here on can discard the
            // stored parts.
            pendingAbort = AbortMultipartUploadRequest.builder()
                .bucket("example-cloud-storage-v2")
                .key(filePath)
                .uploadId(uploadId)
                .build()
            // A concurrent map because parts finish on different IO threads and in any order.
            val completedParts = ConcurrentHashMap<Int, CompletedPart>()
            val deferredList = mutableListOf<Deferred<Unit>>()
            val uploadedBytes = AtomicLong(0L)

            FileInputStream(file).use { fileInputStream ->
                BufferedInputStream(fileInputStream).use { bis ->
                    val fileSize = file.length()
                    var bytesRead: Long = 0
                    var partNumber = 1

                    while (bytesRead < fileSize) {
                        val remaining = fileSize - bytesRead
                        // Always fits in Int, since it never exceeds partSize.
                        val currentPartSize = minOf(partSize, remaining).toInt()

                        // A fresh buffer per part, because the launched coroutine keeps reading it
                        // after the loop moves on.
                        val buffer = ByteArray(currentPartSize)
                        // read may return fewer bytes than requested; only actuallyRead bytes are
                        // sent, and bytesRead advances by the same amount, so the next part starts
                        // where this read stopped.
                        val actuallyRead = bis.read(buffer)
                        if (actuallyRead == -1) break

                        // The part number is fixed here, before the counter moves on
                        val partNum = partNumber

                        // Launch async upload for this part
                        val deferred = async(Dispatchers.IO) {
                            semaphore.withPermit {
                                val inputStream = ByteArrayInputStream(buffer)
                                val uploadPartRequest = UploadPartRequest.builder()
                                    .bucket("example-cloud-storage-v2")
                                    .key(filePath)
                                    .uploadId(uploadId)
                                    .partNumber(partNum)
                                    .contentLength(actuallyRead.toLong())
                                    .build()

                                val uploadPartResponse = s3.uploadPart(
                                    uploadPartRequest,
                                    RequestBody.fromInputStream(inputStream, actuallyRead.toLong())
                                )

                                completedParts[partNum] = CompletedPart.builder()
                                    .partNumber(partNum)
                                    .eTag(uploadPartResponse.eTag())
                                    .build()

                                uploadedBytes.addAndGet(actuallyRead.toLong())

                                // Parts may finish out of order, but the total only grows: after
                                // two 5 MB parts of a 12 MB file, 10 * 100 / 12 gives 83.
                                val percentage = ((uploadedBytes.get() * 100) / fileSize).toInt()
                                val p = percentage
                                Log.i("MediaFragment", "total: ${uploadedBytes.get()} percentage: ${p}")

                                // Report progress on main thread
                                withContext(Dispatchers.Main) {
                                    MediaUploadHelper.updateUI(true, p, mediaFile)
                                }
                            }
                        }

                        deferredList.add(deferred)

                        // Limit number of concurrent coroutines started at a time
                        if (deferredList.size >= 3) {
                            // Waits for each batch of three; a failed part throws here, and
                            // coroutineScope cancels the other parts.
                            deferredList.awaitAll()
                            deferredList.clear()
                        }

                        // Adds at least half a second per part to the whole upload.
                        delay(500)

                        bytesRead += actuallyRead
                        partNumber++
                    }

                    // Await remaining
                    deferredList.awaitAll()
                }
            }

            // CompleteMultipartUpload expects the parts in ascending part-number order, which the
            // unordered map does not give.
            val sortedParts = completedParts.toSortedMap().values.toList()

            val complete = CompleteMultipartUploadRequest.builder()
                .bucket("example-cloud-storage-v2")
                .key(filePath)
                .uploadId(uploadId)
                .multipartUpload(
                    CompletedMultipartUpload.builder()
                        .parts(sortedParts)
                        .build()
                )
                .build()

            val complete1 = s3.completeMultipartUpload(complete)
            // Cleared so a later exception cannot abort an upload that is already complete.
            pendingAbort = null

            // Either HTTP result clears the progress state with -1 and no error message.
            if (complete1.sdkHttpResponse().isSuccessful) {
                withContext(Dispatchers.Main) {
                    MediaUploadHelper.updateUI(false, -1, mediaFile)
                }
            } else {
                withContext(Dispatchers.Main) {
                    MediaUploadHelper.updateUI(false, -1, mediaFile)
                }
            }
        }
    } catch (e: Exception) {
        Log.e("S3Upload", "Upload failed: ${e.message}")
        // runCatching keeps a failed abort from throwing out of the catch block before the user is
        // told.
        pendingAbort?.let { request ->
            runCatching { AwsS3ClientManager.s3Client.abortMultipartUpload(request) }
        }
        // Connection and DNS errors share a message; any other exception type gets the
        // unexpected-failure text.
        val msgError = when (e) {
            is UnknownHostException, is ConnectException -> getString(R.string.msg_upload_fail_cannot_connect_server)
            is SocketTimeoutException -> getString(R.string.msg_upload_fail_connect_timeout)
            is FileNotFoundException -> getString(R.string.msg_upload_fail_file_not_found)
            is ClosedChannelException -> getString(R.string.msg_upload_fail_was_interrupted)
            else -> getString(R.string.msg_upload_fail_unexpected)
        }
        withContext(Dispatchers.Main) {
            MediaUploadHelper.updateUI(false, -1, mediaFile, msgError)
        }
    } finally {
        // Runs after success, failure or cancellation, so the fragment can accept the next upload.
        isUploading = false
    }
}
