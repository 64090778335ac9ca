/*
 * Stores and reads the signed-in user's session id, user id and email in shared preferences, under
 * keys chosen from the application's environment flags. Each save method ignores null or empty
 * input, so it can never clear a stored value. Each getter returns an empty string when nothing is
 * stored. A save and its getter pick the key through the same resolve function, so values written
 * under one flag setting are not seen under another.
 */
package dji.sampleV5.aircraft.manager

import activity.NEMainActivity
import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil

object SessionManager {
    private val app = DJIAircraftApplication.appInstance

    private const val EMAIL_KEY_CE_STAG = "email_key_ce_stag"
    private const val EMAIL_KEY_CE_DEV = "email_key_ce_dev"
    private const val EMAIL_KEY_CE_PROD = "email_key_ce_prod"
    private const val EMAIL_KEY_NE_DEV = "email_key_ne_dev"
    private const val EMAIL_KEY_NE_PROD = "email_key_ne_prod"

    private const val SESSION_KEY_CE_STAG = "session_key_ce_stag"
    private const val SESSION_KEY_CE_DEV = "session_key_ce_dev"
    private const val SESSION_KEY_CE_PROD = "session_key_ce_prod"
    private const val SESSION_KEY_NE_DEV = "session_key_ne_dev"
    private const val SESSION_KEY_NE_PROD = "session_key_ne_prod"

    private const val USER_ID_KEY_CE_STAG = "user_id_key_ce_stag"
    private const val USER_ID_KEY_CE_DEV = "user_id_key_ce_dev"
    private const val USER_ID_KEY_CE_PROD = "user_id_key_ce_prod"
    private const val USER_ID_KEY_NE_DEV = "user_id_key_ne_dev"
    private const val USER_ID_KEY_NE_PROD = "user_id_key_ne_prod"

    fun saveSessionId(sessionId: String?) {
        if (!sessionId.isNullOrEmpty()) {
            // With local debugging on, the session goes under the local cookie key instead of an
            // environment key; the getter makes the same choice so both sides agree.
            val key = if (app.DEBUGGING_LOCAL) NEMainActivity.LOCAL_COOKIE_KEY else resolveSessionKey()
            NESharedPreferencesUtil.putString(key, sessionId)
        }
    }

    val sessionId: String get() {
        val key = if (app.DEBUGGING_LOCAL) NEMainActivity.LOCAL_COOKIE_KEY else resolveSessionKey()
        return NESharedPreferencesUtil.getString(key, "")
    }

    /**
     * IS_CENTINUS is checked first, and within it IS_DEV wins over IS_STAGE, so a build with both
     * flags set gets the CE dev key. Outside that branch IS_STAGE is never read, so a stage build
     * falls through to the NE production key.
     */
    fun resolveSessionKey(): String {
        return when {
            app.IS_CENTINUS -> {
                when {
                    app.IS_DEV -> SESSION_KEY_CE_DEV
                    app.IS_STAGE -> SESSION_KEY_CE_STAG
                    else -> SESSION_KEY_CE_PROD
                }
            }
            app.IS_DEV -> SESSION_KEY_NE_DEV
            else -> SESSION_KEY_NE_PROD
        }
    }

    fun saveUserId(userId: String?) {
        if (!userId.isNullOrEmpty()) {
            // Unlike the session id, the user id key ignores DEBUGGING_LOCAL.
            val key = resolveUserIdKey()
            NESharedPreferencesUtil.putString(key, userId)
        }
    }

    val userId: String get() {
        val key = resolveUserIdKey()
        return NESharedPreferencesUtil.getString(key, "")
    }

    /**
     * Uses the same flag order as resolveSessionKey, so the user id and session id always resolve
     * to the same environment.
     */
    fun resolveUserIdKey(): String {
        return when {
            app.IS_CENTINUS -> {
                when {
                    app.IS_DEV -> USER_ID_KEY_CE_DEV
                    app.IS_STAGE -> USER_ID_KEY_CE_STAG
                    else -> USER_ID_KEY_CE_PROD
                }
            }
            app.IS_DEV -> USER_ID_KEY_NE_DEV
            else -> USER_ID_KEY_NE_PROD
        }
    }

    fun saveUserEmail(email: String?) {
        if (!email.isNullOrEmpty()) {
            val key = resolveEmailKey()
            NESharedPreferencesUtil.putString(key, email)
        }
    }

    val userEmail: String get() {
        val key = resolveEmailKey()
        return NESharedPreferencesUtil.getString(key, "")
    }

    /**
     * Uses the same flag order as the other two resolvers, so the email is kept under the same
     * environment as the user id.
     */
    fun resolveEmailKey(): String {
        return when {
            app.IS_CENTINUS -> {
                when {
                    app.IS_DEV -> EMAIL_KEY_CE_DEV
                    app.IS_STAGE -> EMAIL_KEY_CE_STAG
                    else -> EMAIL_KEY_CE_PROD
                }
            }
            app.IS_DEV -> EMAIL_KEY_NE_DEV
            else -> EMAIL_KEY_NE_PROD
        }
    }
}
