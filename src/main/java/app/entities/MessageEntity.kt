package app.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the messages table (the conversation screen). The column name
 * isTextToSpeachSupported keeps its spelling.
 */
@Entity(tableName = "messages")
data class MessageEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long,
    @JvmField val langCode1: String,
    @JvmField val langCode2: String,
    @JvmField val text1: String,
    @JvmField val text2: String,
    @JvmField val isTextToSpeachSupported: Boolean,
    @JvmField val isMyMessage: Boolean,
    @JvmField val isLoadingTranslation: Boolean,
    @JvmField val isError: Boolean
)
