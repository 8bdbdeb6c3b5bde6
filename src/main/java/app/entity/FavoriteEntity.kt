package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the favorites table. score (column progress) counts the learner's known answers for
 * the card; the lesson query picks rows whose progress is still below the wanted repetitions.
 */
@Entity(tableName = "favorites")
data class FavoriteEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long,
    @JvmField val langCode1: String,
    @JvmField val langCode2: String,
    @JvmField val text1: String,
    @JvmField val text2: String,
    @ColumnInfo(name = "progress") @JvmField val score: Int
)
