package app.history

/** One answer in a learning lesson: the card and whether the user knew it. */
data class AnswerRecord(val cardId: Long, val known: Boolean)
