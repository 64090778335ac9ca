package dji.sampleV5.aircraft.util

import java.time.Duration
import java.time.Instant
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider
import software.amazon.awssdk.auth.credentials.AwsSessionCredentials
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider
import software.amazon.awssdk.http.SdkHttpClient
import software.amazon.awssdk.http.urlconnection.UrlConnectionHttpClient
import software.amazon.awssdk.regions.Region
import software.amazon.awssdk.services.cognitoidentity.CognitoIdentityClient
import software.amazon.awssdk.services.cognitoidentity.model.GetCredentialsForIdentityRequest
import software.amazon.awssdk.services.cognitoidentity.model.GetIdRequest
import software.amazon.awssdk.services.s3.S3Client

/**
 * Holds one S3 client for the process; call init() before the first read of s3Client.
 */
object AwsS3ClientManager {

    private var region: Region? = null
    private var identityPoolId: String? = null
    private var isInitialized: Boolean = false
    private var currentCredentials: AwsCredentialsProvider? = null
    private var credentialsExpiration: Instant? = null

    /**
     * A shared HTTP client with increased timeouts.
     * - connectionTimeout: time allowed to establish the connection.
     * - socketTimeout: maximum inactivity period while transferring data.
     */
    private val httpClient: SdkHttpClient = UrlConnectionHttpClient.builder()
        .connectionTimeout(Duration.ofMinutes(10))
        .socketTimeout(Duration.ofMinutes(10))
        .build()

    /**
     * Lazily initialized S3Client.
     * Only initialized if init() has been called.
     */
    val s3Client: S3Client by lazy {
        // Throws until init() has been called; a lazy initializer that throws is not cached, so a
        // later access after init() retries.
        checkInitialization()
        S3Client.builder()
            .region(region)
            .credentialsProvider(credentialsProvider)
            .httpClient(httpClient)
            .build()
    }

    /**
     * Lazily initialized CredentialsProvider from Cognito.
     * Only initialized if init() has been called.
     */
    private val credentialsProvider by lazy {
        // Resolved on first use and again once the session credentials expire; calling init()
        // again afterwards does not change s3Client.
        AwsCredentialsProvider { currentCognitoCredentials().resolveCredentials() }
    }

    @Synchronized
    private fun currentCognitoCredentials(): AwsCredentialsProvider {
        val current = currentCredentials
        val expiration = credentialsExpiration
        if (current != null && (expiration == null || Instant.now().isBefore(expiration))) {
            return current
        }
        val fresh = getCognitoCredentials()
        currentCredentials = fresh
        return fresh
    }

    /**
     * Initialize AwsS3ClientManager with region and Cognito identity pool ID.
     */
    fun init(regionStr: String, identityPoolId: String) {
        this.region = Region.of(regionStr)
        this.identityPoolId = identityPoolId
        this.isInitialized = true
    }

    /**
     * Get temporary AWS credentials from Cognito Identity Pool.
     */
    private fun getCognitoCredentials(): AwsCredentialsProvider {
        // Makes two blocking network calls on the calling thread, triggered by the first access to
        // s3Client.
        checkInitialization()
        val cognitoClient = CognitoIdentityClient.builder()
            .region(region)
            .httpClient(httpClient) // Use shared HTTP client
            .build()

        // Step 1: Get identity ID
        val identityId = cognitoClient.getId(
            GetIdRequest.builder()
                .identityPoolId(identityPoolId)
                .build()
        ).identityId()

        // Step 2: Get credentials using identity ID
        val credentialsResponse = cognitoClient.getCredentialsForIdentity(
            GetCredentialsForIdentityRequest.builder()
                .identityId(identityId)
                .build()
        )

        val credentials = credentialsResponse.credentials()
        credentialsExpiration = credentials.expiration()
        // Session credentials need all three parts; the token must accompany the temporary key
        // pair.
        return StaticCredentialsProvider.create(
            AwsSessionCredentials.create(
                credentials.accessKeyId(),
                credentials.secretKey(),
                credentials.sessionToken()
            )
        )
    }

    /**
     * Ensure AwsS3ClientManager has been initialized before use.
     */
    private fun checkInitialization() {
        if (isNotInitialized()) {
            throw IllegalStateException("AwsS3ClientManager is not initialized. Call AwsS3ClientManager.init(region, identityPoolId) first.")
        }
    }
    fun isNotInitialized(): Boolean {
        // A blank pool ID counts as uninitialized even after init().
        return !isInitialized || region == null || identityPoolId.isNullOrBlank()
    }
}
