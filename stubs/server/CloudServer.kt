// Stand-in for the cloud storage behind the photo upload (Amazon Cognito identity pool and S3,
// services that can't be had here): Cognito's GetId and GetCredentialsForIdentity (AWS JSON 1.1)
// for the store's identity pool, and S3's single and multipart puts (path-style), kept in memory.
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Unlike S3 and Cognito, nothing here checks a request signature or the credentials it hands out.
 * Any bucket name works without being created first. An object can be read back only through
 * objects, because GET, HEAD and DELETE requests get 405.
 */
class CloudServer(private val store: ServerStore, val port: Int = 9004) {
    val endpoint = "http://127.0.0.1:$port"
    /** Uploaded objects by "bucket/key". */
    val objects = ConcurrentHashMap<String, ByteArray>()
    private val uploads = ConcurrentHashMap<String, ConcurrentHashMap<Int, ByteArray>>()
    private val identities = ConcurrentHashMap.newKeySet<String>()
    private val gson = Gson()
    private val executor = Executors.newCachedThreadPool()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        executor = this@CloudServer.executor
        createContext("/") { exchange ->
            try {
                val target = exchange.requestHeaders.getFirst("X-Amz-Target")
                if (target != null) cognito(exchange, target.substringAfter('.')) else s3(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                runCatching { exchange.sendResponseHeaders(500, -1) }
            } finally {
                exchange.close()
            }
        }
    }

    private fun cognito(exchange: HttpExchange, operation: String) {
        val request = gson.fromJson(String(exchange.requestBody.readBytes()), Map::class.java)
        val answer: Map<String, Any> = when {
            operation == "GetId" && request["IdentityPoolId"] == store.identityPoolId ->
                mapOf("IdentityId" to store.identityPoolId.substringBefore(':') + ":" + UUID.randomUUID()).also {
                    identities.add(it["IdentityId"] as String)
                }
            operation == "GetCredentialsForIdentity" && request["IdentityId"] in identities -> mapOf(
                "IdentityId" to request["IdentityId"] as String,
                "Credentials" to mapOf("AccessKeyId" to "ASIA" + UUID.randomUUID().toString().take(12).uppercase(),
                    "SecretKey" to UUID.randomUUID().toString(), "SessionToken" to UUID.randomUUID().toString(),
                    "Expiration" to Instant.now().plusSeconds(3600).epochSecond)
            )
            else -> return reply(exchange, 400, gson.toJson(mapOf("__type" to "ResourceNotFoundException",
                "message" to "$operation: unknown identity pool or identity")), "application/x-amz-json-1.1")
        }
        reply(exchange, 200, gson.toJson(answer), "application/x-amz-json-1.1")
    }

    private fun s3(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val query = RestServer.parseForm(exchange.requestURI.rawQuery?.replace(Regex("(^|&)uploads(&|$)"), "$1uploads=$2"))
        val bucket = path.substringBefore('/')
        val key = path.substringAfter('/', "")
        val uploadId = query["uploadId"]
        when {
            key.isEmpty() -> reply(exchange, 400, error("InvalidRequest", "path-style bucket/key expected"))
            exchange.requestMethod == "POST" && "uploads" in query -> {
                val id = UUID.randomUUID().toString()
                uploads[id] = ConcurrentHashMap()
                reply(exchange, 200, "<InitiateMultipartUploadResult><Bucket>$bucket</Bucket><Key>$key</Key>" +
                    "<UploadId>$id</UploadId></InitiateMultipartUploadResult>")
            }
            uploadId != null && uploads[uploadId] == null -> reply(exchange, 404, error("NoSuchUpload", uploadId))
            exchange.requestMethod == "PUT" && uploadId != null -> {
                val bytes = body(exchange)
                // Unlike S3, the part number is not range-checked and parts have no minimum size.
                uploads[uploadId]!![query["partNumber"]!!.toInt()] = bytes
                exchange.responseHeaders.set("ETag", "\"${md5(bytes)}\"")
                reply(exchange, 200, "")
            }
            exchange.requestMethod == "POST" && uploadId != null -> {
                val parts = uploads.remove(uploadId)!!
                val listed = Regex("<PartNumber>(\\d+)</PartNumber>").findAll(String(exchange.requestBody.readBytes()))
                    .map { it.groupValues[1].toInt() }.toList()
                // Parts are joined in the order the request lists them, and any ETags sent with
                // them are ignored, whereas S3 requires ascending part numbers with matching
                // ETags.
                if (listed.isEmpty() || listed.any { !parts.containsKey(it) }) return reply(exchange, 400, error("InvalidPart", uploadId))
                val whole = ByteArrayOutputStream().apply { listed.forEach { write(parts[it]!!) } }.toByteArray()
                objects["$bucket/$key"] = whole
                reply(exchange, 200, "<CompleteMultipartUploadResult><Bucket>$bucket</Bucket><Key>$key</Key>" +
                    "<ETag>\"${md5(whole)}-${listed.size}\"</ETag></CompleteMultipartUploadResult>")
            }
            exchange.requestMethod == "PUT" -> {
                val bytes = body(exchange)
                objects["$bucket/$key"] = bytes
                exchange.responseHeaders.set("ETag", "\"${md5(bytes)}\"")
                reply(exchange, 200, "")
            }
            else -> reply(exchange, 405, error("MethodNotAllowed", exchange.requestMethod))
        }
    }

    /** The request's payload, taken out of the aws-chunked framing that the SDK's streaming uploads use. */
    private fun body(exchange: HttpExchange): ByteArray {
        val raw = exchange.requestBody.readBytes()
        val chunked = exchange.requestHeaders.getFirst("x-amz-content-sha256").orEmpty().startsWith("STREAMING-") ||
            exchange.requestHeaders.getFirst("Content-Encoding").orEmpty().contains("aws-chunked")
        if (!chunked) return raw
        val out = ByteArrayOutputStream()
        var at = 0
        while (true) {
            val lineEnd = (at until raw.size - 1).first { raw[it] == '\r'.code.toByte() && raw[it + 1] == '\n'.code.toByte() }
            // Chunk signatures after ';' are dropped unchecked and anything after the zero-size
            // chunk is ignored, whereas S3 verifies both. For example, the header
            // "3;chunk-signature=ab" gives a size of 3, and the next header starts 2 bytes after
            // those 3 data bytes.
            val size = String(raw, at, lineEnd - at).substringBefore(';').trim().toInt(16)
            if (size == 0) return out.toByteArray()
            out.write(raw, lineEnd + 2, size)
            at = lineEnd + 2 + size + 2
        }
    }

    private fun error(code: String, message: String) = "<Error><Code>$code</Code><Message>$message</Message></Error>"

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun reply(exchange: HttpExchange, code: Int, text: String, type: String = "application/xml") {
        val bytes = text.toByteArray()
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Points the AWS SDK's Cognito identity and S3 clients of this process at this stand-in. */
    fun useForAwsSdk() = apply {
        System.setProperty("aws.endpointUrlS3", endpoint)
        System.setProperty("aws.endpointUrlCognitoIdentity", endpoint)
    }

    fun start() = apply { server.start() }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }
}
