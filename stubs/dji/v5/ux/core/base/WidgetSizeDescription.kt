// Stand-in for the UX library's widget size description.
package dji.v5.ux.core.base

data class WidgetSizeDescription(
    val sizeType: SizeType,
    val widthDimension: Dimension = Dimension.WRAP,
    val heightDimension: Dimension = Dimension.WRAP
) {
    enum class SizeType { RATIO, OTHER }

    enum class Dimension { EXPAND, WRAP }
}
