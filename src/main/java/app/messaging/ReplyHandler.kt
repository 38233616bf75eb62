/*
 * Turns a raw channel reply into a result for a ResultCallback. ReplyHandler is built with a
 * channel name, a case index and the callback, and onReply picks a handler by that index. Each
 * handler sends one of three things: a ReplyError built from the reply list, the shared
 * EmptyReply, or a channel-error naming the channel when the reply is not a list. The three
 * handlers have identical bodies, so the index does not change the outcome.
 */
package app.messaging

import replies.ReplySender
import results.TaskCallback
import callbacks.ResultCallback
import listeners.ReplyListener
import values.EmptyReply

/**
 * caseIndex picks the handler in onReply: 0 to 2 match the companion constants, and any other
 * value takes the ack path.
 */
class ReplyHandler(@JvmField val channelName: String, @JvmField val caseIndex: Int, @JvmField val callback: ResultCallback) : ReplyListener {
    override fun onReply(reply: Any?) {
        when (caseIndex) {
            CONNECTION_CASE_INDEX -> handleConnectionReply(reply)
            SEND_CASE_INDEX -> handleSendReply(reply)
            ACK_CASE_INDEX -> handleAckReply(reply)
            // Every other index is answered the same way.
            else -> handleAckReply(reply)
        }
    }

    private fun handleConnectionReply(reply: Any?) {
        // Anything that is not a List, including null, is answered as a failed connection.
        if(reply is List<*>) {
            val list = reply
            // A reply with more than one element carries an error.
            if(list.size > 1) {
                // The first two elements are cast to String and the third to String?, then passed
                // to ReplyError in that order.
                ReplySender.send(TaskCallback.wrap(ReplyError(
                    list[0] as String, list[1] as String, list[2] as String?)), callback)
            }
            else {
                // An empty or one-element list counts as success and is answered with the single
                // EmptyReply instance.
                ReplySender.sendEmpty(EmptyReply.INSTANCE, callback)
            }
        }
        else {
            // For example, channel "chat" yields the message "Unable to establish connection on
            // channel: 'chat'." with empty details.
            ReplySender.send(
                TaskCallback.wrap(ReplyError("channel-error",
                "Unable to establish connection on channel: '$channelName'.", "")), callback)
        }
    }

    /**
     * Branches exactly like handleConnectionReply, so a send reply gets the same three possible
     * answers.
     */
    private fun handleSendReply(reply: Any?) {
        if(reply is List<*>) {
            val list = reply
            if(list.size > 1) {
                ReplySender.send(TaskCallback.wrap(ReplyError(
                    list[0] as String, list[1] as String, list[2] as String?)), callback)
            }
            else {
                ReplySender.sendEmpty(EmptyReply.INSTANCE, callback)
            }
        }
        else {
            ReplySender.send(TaskCallback.wrap(ReplyError("channel-error",
                "Unable to establish connection on channel: '$channelName'.", "")), callback)
        }
    }

    /**
     * Handles index 2 and every unmatched index, with the same branching as the other two
     * handlers.
     */
    private fun handleAckReply(reply: Any?) {
        if(reply is List<*>) {
            val list = reply
            if(list.size > 1) {
                ReplySender.send(TaskCallback.wrap(ReplyError(
                    list[0] as String, list[1] as String, list[2] as String?)), callback)
            }
            else {
                ReplySender.sendEmpty(EmptyReply.INSTANCE, callback)
            }
        }
        else {
            ReplySender.send(TaskCallback.wrap(ReplyError("channel-error",
                "Unable to establish connection on channel: '$channelName'.", "")), callback)
        }
    }

    /**
     * These constants are private, so callers must pass matching raw Int values.
     */
    companion object {
        private const val CONNECTION_CASE_INDEX = 0
        private const val SEND_CASE_INDEX = 1
        private const val ACK_CASE_INDEX = 2
    }
}
