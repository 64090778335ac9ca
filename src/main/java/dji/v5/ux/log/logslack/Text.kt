/*
 * Text element of a Block: a format type such as mrkdwn, plus its content.
 */
package dji.v5.ux.log.logslack

data class Text(val type: String, val text: String)
