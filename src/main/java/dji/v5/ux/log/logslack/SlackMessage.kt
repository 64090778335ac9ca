/*
 * Request body for chat.postMessage: the target channel and the blocks to post.
 */
package dji.v5.ux.log.logslack

data class SlackMessage(val channel: String, val blocks: List<Block>)
