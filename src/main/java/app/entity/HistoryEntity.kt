package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import model.WordTranslation

/**
 * One row of the history table. words is stored as one JSON text column through
 * app.converters.Converters.
 */
@Entity(tableName = "history")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long,
    @JvmField val langCode1: String,
    @JvmField val langCode2: String,
    @JvmField val text1: String,
    @JvmField val text2: String,
    @JvmField val words: List<WordTranslation>
)
