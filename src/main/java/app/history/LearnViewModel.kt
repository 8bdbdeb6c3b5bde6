package app.history

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.FavoriteEntity
import app.tts.AppPrefs
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import russian.english.translator.database.AppDatabase
import russian.english.translator.database.FavoritesDao

/**
 * One learning lesson over the favorites: the lesson's cards, the index of the card on top and the
 * answers given so far. A card's progress (column progress) goes up by one when it is known and
 * down by one, never below 0, when it is to be learned; undo writes the card's old progress back.
 * The database work runs one job at a time, in the order it was asked for, so a reset is done
 * before the lesson loaded after it.
 */
class LearnViewModel(context: Context) : ViewModel() {

    @JvmField
    val repository: FavoritesDao = AppDatabase.getInstance(context.applicationContext).favoritesDao()

    private val prefs: AppPrefs = AppPrefs.lazyInit.getInstance(context.applicationContext)

    private val lock = Mutex()

    /** The lesson's cards; an empty list when no favorite is left to learn. */
    val cards = MutableLiveData<List<FavoriteEntity>>()

    @JvmField
    var currentIndex = 0

    @JvmField
    val answers: MutableList<AnswerRecord> = ArrayList()

    /** The same list as answers, under the name the merged callbacks use. */
    @JvmField
    val answeredCards: MutableList<AnswerRecord> = answers

    /**
     * Loads up to count cards whose progress is below repetitions. Cards whose second language is
     * the chosen card language (CardLanguageCode) are turned round, so that language is shown first.
     */
    fun loadLesson(repetitions: Int, count: Int) {
        viewModelScope.launch {
            val lesson = lock.withLock { repository.getLesson(repetitions, count) }
            val cardLanguage = prefs.prefs.getString("CardLanguageCode", "") ?: ""
            cards.value = lesson.map { card ->
                if (cardLanguage.isNotEmpty() && cardLanguage == card.langCode2) {
                    FavoriteEntity(card.id, card.langCode2, card.langCode1, card.text2, card.text1, card.score)
                } else {
                    card
                }
            }
        }
    }

    /** Adds the answer and stores the card's new progress. */
    fun recordAnswer(card: FavoriteEntity, record: AnswerRecord) {
        answers.add(record)
        val score = if (record.known) card.score + 1 else maxOf(card.score - 1, 0)
        updateProgress(card, score)
    }

    /** Stores the progress the card had before its answer. */
    fun undoAnswer(card: FavoriteEntity) {
        updateProgress(card, card.score)
    }

    fun updateProgress(card: FavoriteEntity, score: Int) {
        viewModelScope.launch {
            lock.withLock { repository.updateProgress(score, card.id) }
        }
    }

    /** Sets every card's progress back to 0. */
    fun resetProgress() {
        viewModelScope.launch {
            lock.withLock { repository.resetProgress() }
        }
    }
}
