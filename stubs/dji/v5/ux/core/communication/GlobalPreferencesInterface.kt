// Stand-in for the UX library's global preferences interface.
package dji.v5.ux.core.communication

import dji.v5.ux.core.util.UnitConversionUtil

interface GlobalPreferencesInterface {
    fun getUnitType(): UnitConversionUtil.UnitType

    fun setUnitType(unitType: UnitConversionUtil.UnitType)
}
