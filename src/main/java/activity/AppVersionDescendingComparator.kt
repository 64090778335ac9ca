package activity

import com.zallelix.data.AppVersionInfo

/**
 * Newest version first. Versions compare by their dot-separated numbers, so 1.10.0 is newer than
 * 1.9.2; a missing or non-numeric part counts as 0.
 */
class AppVersionDescendingComparator : Comparator<AppVersionInfo> {
    override fun compare(first: AppVersionInfo, second: AppVersionInfo): Int {
        val a = first.version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = second.version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = b.getOrElse(i) { 0 }.compareTo(a.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}
