/*
 * Gson-serialized Slack message block: a block type plus its text element.
 */
package dji.v5.ux.log.logslack

data class Block(val type: String, val text: Text)
