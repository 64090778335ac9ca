/*
 * Holds contact details, a nested user, organization and permissions; id alone has no default.
 */
package data

data class UserInfo(
    val email: String? = "",
    val phone: String? = "",
    val fullName: String? = "",
    val pictureUrl: String? = "",
    val id: String?,
    val user: UserInfo? = null,
    val organization: Organization? = null,
    val permissions: List<String>? = null,
)
