package activity

import com.zallelix.data.AppVersionInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class AppVersionDescendingComparatorTest {

    /**
     * The version list sheet shows versions newest first, comparing each dotted part as a number.
     */
    @Test
    fun sortsVersionsNewestFirstByNumericParts() {
        val versions = listOf("1.9.2", "1.10.0", "1.9", "2.0.0-beta", "1.9.10")
            .map { AppVersionInfo(version = it) }
        val sorted = versions.sortedWith(AppVersionDescendingComparator()).map { it.version }
        assertEquals(listOf("2.0.0-beta", "1.10.0", "1.9.10", "1.9.2", "1.9"), sorted)
    }
}
