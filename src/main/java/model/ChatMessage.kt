package model

/**
 * One conversation message, as the messages table stores it: the two language codes, the spoken
 * or typed text and its translation, whether the target language can be spoken, which side said
 * it, and the state of its translation.
 */
data class ChatMessage(
    @JvmField var id: Long,
    @JvmField var sourceLanguage: String,
    @JvmField var targetLanguage: String,
    @JvmField var text: String,
    @JvmField var translation: String,
    @JvmField var isSpeakable: Boolean,
    @JvmField var isMine: Boolean,
    @JvmField var inProgress: Boolean,
    @JvmField var isError: Boolean,
) {
    companion object {
        /**
         * The copy Java callers use: each set bit of mask keeps the message's own value for that
         * field (bit 0 id, 4 translation, 7 inProgress, 8 isError); every other field is kept.
         */
        @JvmStatic
        fun copy(message: ChatMessage, id: Long, translation: String?, inProgress: Boolean, isError: Boolean, mask: Int): ChatMessage =
            message.copy(
                id = if (mask and 1 != 0) message.id else id,
                translation = if (mask and 16 != 0) message.translation else translation.orEmpty(),
                inProgress = if (mask and 128 != 0) message.inProgress else inProgress,
                isError = if (mask and 256 != 0) message.isError else isError,
            )
    }
}
