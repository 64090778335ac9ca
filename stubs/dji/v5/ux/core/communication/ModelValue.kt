// Stand-in for the UX library's model value, the entry type of FlatStore.
package dji.v5.ux.core.communication

class ModelValue(val data: Any?)
