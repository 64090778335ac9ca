/*
 * Slack's reply: ok tells success, and the nullable error is read when ok is false.
 */
package dji.v5.ux.log.logslack

data class SlackResponse(val ok: Boolean, val error: String?)
