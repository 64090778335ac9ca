package activity

import dji.sampleV5.aircraft.util.AwsS3ClientManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import software.amazon.awssdk.core.sync.RequestBody
import software.amazon.awssdk.services.s3.model.PutObjectRequest

object NERepository {
    private const val BUCKET = "example-cloud-storage-v2"

    class UploadResult(private val success: Boolean) {
        fun isSuccess() = success
    }

    /**
     * Puts the file into the photo bucket under objectKey, on the IO dispatcher. A failure is
     * returned, not thrown.
     */
    suspend fun uploadFileToS3SuspendFile(file: File, objectKey: String): UploadResult = withContext(Dispatchers.IO) {
        try {
            val request = PutObjectRequest.builder().bucket(BUCKET).key(objectKey).build()
            val response = AwsS3ClientManager.s3Client.putObject(request, RequestBody.fromFile(file))
            UploadResult(response.sdkHttpResponse().isSuccessful)
        } catch (e: Exception) {
            UploadResult(false)
        }
    }
}
