/*
 * Holds an organization's id, name and profile; toString gives the name, or empty text when it is
 * null.
 */
package data

data class Organization(
    val organizationId: String? = "",
    val name: String? = "",
    val profile: UserProfile? = null
) {
    override fun toString(): String {
        return name ?: ""
    }
}
