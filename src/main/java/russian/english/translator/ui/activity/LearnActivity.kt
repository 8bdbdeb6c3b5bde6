/*
 * Runs a flashcard lesson: the view model supplies the card list, and the activity keeps at most
 * two card views stacked in a container, the current card on top and the next one beneath it. A
 * card is answered by dragging it past a quarter of the screen width or by the know and learn
 * buttons. Both paths record an answer, animate the card away, then advance viewModel.currentIndex
 * and call refreshCards, which adds the next card or, once the index passes the end, shows the
 * result screen. The swiping and overlayShowing flags keep these animations from overlapping, so
 * the index moves one step at a time and the back button can undo the last answer. Speech for a
 * card goes through the shared AudioPlayer instance and is stopped when the screen stops or is
 * destroyed.
 */
package russian.english.translator.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.StaticLayout
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.ui.actions.showLanguagePicker
import app.dialog.SettingsListener
import app.history.AnswerRecord
import app.history.LearnViewModel
import app.history.ViewModelFactory
import app.language.LanguageRepository
import app.tts.AppPrefs
import app.tts.AudioPlayer
import app.rating.AppPrefs as RateHelper
import ads.admob.AdsManager

import databinding.ActivityLearnBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

import dialog.ConfirmDialog

import cardview.LearnCardViews

import app.entity.FavoriteEntity as Favorite

import translation.TranslationHandler

import free_translator.frzh.R

import russian.english.translator.ui.other.AdaptiveMaterialCardView
import russian.english.translator.ui.other.CircularProgressView

import kotlinx.coroutines.launch

import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * One onClick serves every button and dispatches on the view id; as a SettingsListener it reloads
 * the lesson when settings change.
 */
class LearnActivity : AppCompatActivity(), View.OnClickListener, SettingsListener {

    /**
     * True from the start of a drag-driven fly-out until its end action runs; swipeWithOverlay and
     * the back button check it.
     */
    var swiping = false
    /**
     * True from the start of a button-driven fly-out until the card's move animation ends;
     * swipeCard and the back button check it.
     */
    var overlayShowing = false
    lateinit var viewModel: LearnViewModel
    lateinit var binding: ActivityLearnBinding
    /**
     * The current lesson, replaced on each emission of viewModel.cards; the position in it is
     * viewModel.currentIndex, which is kept in the view model and not here.
     */
    @JvmField var cards: List<Favorite> = listOf()
    /**
     * Read from the "AutoPlayLearnEnabled" preference (default true) and flipped by btnAutoPlay;
     * refreshCards speaks the top card only while it is set.
     */
    var autoPlayEnabled = false
    lateinit var spHelper: AppPrefs
    lateinit var adsManager: AdsManager

    companion object {
        /**
         * Position a restarted lesson begins at.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Views are found by id one by one and put into a binding by hand, so every later access goes
     * through binding with a cast. binding and spHelper are set before listeners and loadLesson
     * use them, and the observer is registered before the first lesson check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Создание View
        val view = layoutInflater.inflate(R.layout.activity_learn, null, false)

        // Find Buttons (обязательные элементы: при отсутствии бросаем NullPointerException)
        val btnAutoPlay = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.btnAutoPlay)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnAutoPlay))
        // Each required view is checked on its own; a missing id fails the whole screen at once
        // with its resource name in the message.
        val btnBack = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.btnBack)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnBack))
        val btnBackToFragment = ViewBindings.findChildViewById<ImageView>(view, R.id.btnBackToFragment)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnBackToFragment))
        val btnKnow = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.btnKnow)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnKnow))
        val btnLearn = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.btnLearn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnLearn))
        val btnResetProgress = ViewBindings.findChildViewById<Button>(view, R.id.btnResetProgress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnResetProgress))
        val btnSettings = ViewBindings.findChildViewById<ImageView>(view, R.id.btnSettings)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnSettings))
        val cardContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.cardContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cardContainer))
        val includEndLesson = ViewBindings.findChildViewById<View>(view, R.id.includEndLesson)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.includEndLesson))

        // Находим элементы экрана завершения урока
        val btnContinueLearning = ViewBindings.findChildViewById<Button>(includEndLesson, R.id.btnContinueLearning)
            ?: throw NullPointerException("Missing required view with ID: " + includEndLesson.resources.getResourceName(R.id.btnContinueLearning))
        val circularProgressView =
            ViewBindings.findChildViewById<CircularProgressView>(includEndLesson, R.id.circularProgressView)
                ?: throw NullPointerException("Missing required view with ID: " + includEndLesson.resources.getResourceName(R.id.circularProgressView))
        val knownCount = ViewBindings.findChildViewById<TextView>(includEndLesson, R.id.knownCount)
            ?: throw NullPointerException("Missing required view with ID: " + includEndLesson.resources.getResourceName(R.id.knownCount))
        // The included end screen's root must itself be a LinearLayout, or this cast throws.
        val endLessonCard: LinearLayout = includEndLesson as LinearLayout
        val toLearnCount = ViewBindings.findChildViewById<TextView>(includEndLesson, R.id.toLearnCount)
            ?: throw NullPointerException("Missing required view with ID: " + includEndLesson.resources.getResourceName(R.id.toLearnCount))
        // The end-screen views are grouped in one TranslationHandler, from which refreshCards and
        // showNoLessonState later read the root, both counters and the progress view.
        val includeEndedLesson = TranslationHandler(
            btnContinueLearning,
            circularProgressView,
            knownCount,
            endLessonCard,
            toLearnCount
        )

        val layoutNoLesson = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.layoutNoLesson)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutNoLesson))
        val leftButtonContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.leftButtonContainer)
        // Only checked for presence: a missing toolbar throws, and the view itself is not kept.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.linLayToolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.linLayToolbar))
        val mainContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.mainContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mainContainer))
        val rightButtonContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rightButtonContainer)

        // Заполняем binding
        binding = ActivityLearnBinding().apply {
            this.btnAutoPlay = btnAutoPlay
            this.btnBack = btnBack
            this.btnBackToFragment = btnBackToFragment
            this.btnKnow = btnKnow
            this.btnLearn = btnLearn
            this.btnResetProgress = btnResetProgress
            this.btnSettings = btnSettings
            this.cardContainer = cardContainer
            this.includEndLesson = includeEndedLesson
            this.layoutNoLesson = layoutNoLesson
            this.mainContainer = mainContainer
        }

        // The inflated root must be a CoordinatorLayout for this cast to succeed.
        setContentView(view as CoordinatorLayout)

        spHelper = AppPrefs.lazyInit.getInstance(this)

        val factory = ViewModelFactory {
            LearnViewModel(application)
        }
        // ViewModelProvider keeps the view model across configuration changes, so cards, answers
        // and currentIndex outlive a recreated activity.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[LearnViewModel::class.java]

        // Click listeners
        (binding.btnLearn as FloatingActionButton).setOnClickListener(this)
        (binding.btnBack as FloatingActionButton).setOnClickListener(this)
        (binding.btnAutoPlay as FloatingActionButton).setOnClickListener(this)

        (binding.btnKnow as FloatingActionButton).setOnClickListener(this)
        (binding.btnBackToFragment as ImageView).setOnClickListener(this)
        (binding.btnSettings as ImageView).setOnClickListener(this)
        ((binding.includEndLesson as TranslationHandler).btnContinueLearning as Button).setOnClickListener(this)
        (binding.btnResetProgress as Button).setOnClickListener(this)

        // Load auto-play preference and update icon
        autoPlayEnabled = AppPrefs.lazyInit.getInstance(this).prefs.getBoolean("AutoPlayLearnEnabled", true)
        val currentIconRes = if (autoPlayEnabled) {
            R.drawable.solar_volume_2
        } else {
            R.drawable.solar_volume_cross_linear
        }
        (binding.btnAutoPlay as FloatingActionButton).setImageResource(currentIconRes)

        lifecycleScope.launch {
            // Заранее инициализируем плеер
            AudioPlayer.lazyInit.getInstance(this@LearnActivity)
        }

        // Fires on each new lesson, including after restartLesson: a null or empty list shows the
        // no-lesson layout, anything else builds the card stack.
        viewModel.cards.observe(this, Observer { lesson ->
            cards = lesson ?: emptyList()
            if (cards.isEmpty()) {
                showNoLessonState()
            } else {
                refreshCards()
            }
        })

        // Если урок уже загружен, показываем его, иначе загружаем новый
        val loadedCards = viewModel.cards.value
        // After a recreation the view model still holds the lesson, which then resumes at the
        // saved currentIndex; only without cards is a new lesson requested.
        if (!loadedCards.isNullOrEmpty()) {
            cards = viewModel.cards.value ?: emptyList()
            if (cards.isEmpty()) {
                showNoLessonState()
            } else {
                refreshCards()
            }
        } else {
            loadLesson()
        }

        // Held so that onDestroy can release it.
        adsManager = AdsManager(this, null, 2)

        // Back finishes the activity; btnBackToFragment also lands here through the dispatcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    // The settings sheet has stored changed settings: a new lesson is loaded with them.
    override fun onSettingsChanged() {
        restartLesson()
    }

    /**
     * Views, index, answers and local list are cleared before the load, so the next refreshCards
     * sees an empty container and builds a fresh stack. The new cards arrive through the observer,
     * not from this call.
     */
    fun restartLesson() {
        (binding.cardContainer as FrameLayout).removeAllViews()
        viewModel.currentIndex = DEFAULT_INDEX
        viewModel.answers.clear()
        cards = listOf()
        loadLesson()
    }

    /**
     * Builds one card view showing text1 in langCode1 first, with its own flip state, play button
     * and drag handling; the caller adds it to the container.
     */
    fun createCardView(card: Favorite): AdaptiveMaterialCardView {
        // Find View by Id
        val cardView = layoutInflater.inflate(
            R.layout.item_learn_card,
            binding.cardContainer as FrameLayout,
            false
        )

        // The container is passed as parent only so that FrameLayout layout params are created;
        // the view is not attached yet.
        val btnPlayWord = ViewBindings.findChildViewById<ImageButton>(cardView, R.id.btnPlayWord)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.btnPlayWord))
        ViewBindings.findChildViewById<ImageView>(cardView, R.id.flipCard)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.flipCard))

        val overlayText = ViewBindings.findChildViewById<TextView>(cardView, R.id.overlayText)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.overlayText))
        val overlayView = ViewBindings.findChildViewById<LinearLayout>(cardView, R.id.overlayView)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.overlayView))
        val pbLoadingAudio = ViewBindings.findChildViewById<ProgressBar>(cardView, R.id.pbLoadingAudio)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.pbLoadingAudio))
        val tvCard = ViewBindings.findChildViewById<TextView>(cardView, R.id.tvCard)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.tvCard))

        // The item layout's root must be an AdaptiveMaterialCardView for this cast to succeed.
        val layout = cardView as AdaptiveMaterialCardView

        val views = LearnCardViews(
            layout,
            btnPlayWord,
            overlayText,
            overlayView,
            pbLoadingAudio,
            tvCard
        )

        // Настройка текста карточки
        fitTextToView(tvCard, card.text1)

        // The play button shows only when the front side's language supports text-to-speech.
        if (LanguageRepository.getLanguage(this, card.langCode1).isTextToSpeechSupported) {
            btnPlayWord.visibility = View.VISIBLE
        } else {
            btnPlayWord.visibility = View.GONE
        }

        btnPlayWord.tag = true
        // The side shown: false for the front (text1), true once the card is turned over.
        var showingBack = false
        // showingBack is read at click time, so the button speaks whichever side is showing, in
        // that side's language.
        btnPlayWord.setOnClickListener {
            AudioPlayer.lazyInit.getInstance(this).speak(if (showingBack) card.text2 else card.text1, if (showingBack) card.langCode2 else card.langCode1)
        }

        // Настройка LayoutParams (центрирование по всей ширине)
        val lp = layout.layoutParams as FrameLayout.LayoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT // Вся ширина контейнера
        lp.height = layout.layoutParams.height
        lp.gravity = Gravity.CENTER
        layout.layoutParams = lp

        // Дополнительные визуальные настройки
        layout.translationZ = 0f
        // The card is not attached yet, so the walk starts at the container it is added to.
        var parent: android.view.ViewParent? = binding.cardContainer as FrameLayout
        // Clipping is turned off on each ancestor so a dragged, rotated or flipping card can draw
        // outside its container. The walk stops at the first parent that is not a ViewGroup.
        while (parent is ViewGroup) {
            parent.clipChildren = false
            parent.clipToPadding = false
            parent = parent.parent
        }
        // Scaling by density keeps the flip's perspective alike across screens: at density 3 the
        // camera distance is 24000.
        layout.cameraDistance = 8000 * resources.displayMetrics.density

        // A tap on the card or on its flip icon turns the card over: it turns edge-on, shows the
        // other side's text, and turns back. The play button follows the side's language.
        val flip = {
            layout.animate().rotationY(90f).setDuration(150).withEndAction {
                showingBack = !showingBack
                fitTextToView(tvCard, if (showingBack) card.text2 else card.text1)
                val sideLanguage = if (showingBack) card.langCode2 else card.langCode1
                btnPlayWord.visibility =
                    if (LanguageRepository.getLanguage(this, sideLanguage).isTextToSpeechSupported) View.VISIBLE else View.GONE
                layout.rotationY = -90f
                layout.animate().rotationY(0f).setDuration(150).start()
            }.start()
        }
        cardView.findViewById<ImageView>(R.id.flipCard)?.setOnClickListener { flip() }

        // Создаём GestureDetector
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown lets the detector keep tracking the gesture, without
            // which onSingleTapUp would not be reported.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                flip()
                return true
            }
        })

        // Текст оверлея
        val overlayTextView = views.overlayText as TextView
        // Sets both the tilt scale during a drag and the quarter-width swipe threshold.
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        // A 4 dp dead zone: at density 2.75 the card moves only after about 11 px of travel.
        val touchSlop = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            resources.displayMetrics
        )

        // Настройка перетаскивания и кликов
        var downX = 0f
        var dragX = 0f
        layout.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Screen coordinates are used because moving the view would shift coordinates
                    // measured relative to it.
                    downX = event.rawX
                    dragX = 0f
                }
                MotionEvent.ACTION_MOVE -> {
                    dragX = event.rawX - downX
                    if (abs(dragX) > touchSlop) {
                        v.translationX = dragX
                        // The tilt grows with the drag: half the screen width gives 5 degrees.
                        v.rotation = dragX / screenWidth * 10f
                        overlayView.visibility = View.VISIBLE
                        updateOverlay(overlayView, overlayTextView, dragX, screenWidth)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // On a 1080 px screen a release more than 270 px from the start swipes the
                    // card; rightward counts as known, leftward as to learn.
                    if (abs(dragX) > screenWidth / 4) {
                        swipeCard(v, overlayView, dragX > 0)
                    } else {
                        v.animate().translationX(0f).rotation(0f).setDuration(150).start()
                        overlayView.visibility = View.GONE
                    }
                }
            }
            // Consuming every event keeps the whole gesture, from down to up, on this card.
            true
        }

        return layout
    }

    fun hasCurrentCard(): Boolean {
        // False while no lesson is loaded (empty list) and once the index has reached cards.size
        // after the last card.
        return viewModel.currentIndex in 0 until cards.size
    }

    /**
     * Card and repetition counts come from preferences (defaults 10 and 3); the result arrives
     * later through the viewModel.cards observer.
     */
    fun loadLesson() {
        val repetitionsCount = spHelper.prefs.getInt("RepetitionsCount", 3)
        val cardsCount = spHelper.prefs.getInt("CardsCount", 10)
        viewModel.loadLesson(repetitionsCount, cardsCount)
    }

    /**
     * Must run before currentIndex advances, otherwise the answer would go to the next card; does
     * nothing when no card is current.
     */
    fun recordAnswer(known: Boolean) {
        if (!hasCurrentCard()) return

        val currentCard = cards[viewModel.currentIndex]

        val record = AnswerRecord(
            cardId = currentCard.id,
            known = known
        )

        viewModel.recordAnswer(currentCard, record)
    }

    /**
     * The no-lesson layout replaces both the card area and the end screen.
     */
    fun showNoLessonState() {
        ((binding.includEndLesson as TranslationHandler).root as LinearLayout).setVisibility(View.GONE)
        (binding.mainContainer as LinearLayout).setVisibility(View.GONE)
        (binding.layoutNoLesson as CoordinatorLayout).setVisibility(View.VISIBLE)
    }

    /**
     * Picks a size between 10 and 50 sp: it shrinks from 50 while the text overflows, then grows
     * back while the wrapped height still fits. Empty text returns at once and leaves the view's
     * old text in place.
     */
    fun fitTextToView(tv: TextView, text: String) {
        if (TextUtils.isEmpty(text)) return
        tv.text = text

        // Защита от слишком длинного текста (например, > 200 символов)
        if (text.length > 200) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            return
        }

        var low = 10f
        val high = 50f
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, high)

        // The usable box is the view minus its padding, with a further 8 dp kept free in height.
        val maxWidth = tv.width - tv.paddingLeft - tv.paddingRight
        val maxHeight =
            tv.height - tv.paddingTop - tv.paddingBottom - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                resources.displayMetrics
            ).toInt()

        // Before layout the width and height are zero, so the fit is retried once the view has
        // been measured.
        if (maxWidth <= 0 || maxHeight <= 0) {
            // Размеры ещё не известны — повторяем после разметки
            tv.post { fitTextToView(tv, text) }
            return
        }

        var currentSize = high
        // The view's own paint is used, so each setTextSize call changes what the next measurement
        // sees.
        val paint = tv.paint

        // The width test uses the unwrapped one-line width, so any text longer than one line keeps
        // shrinking until it fits a single line or reaches 10 sp. For example, 900 px of text at
        // 50 sp in a 600 px box ends near 33 sp.
        while (true) {
            val textWidth = paint.measureText(text)
            val measuredLayout = StaticLayout.Builder.obtain(
                text, 0, text.length, paint, maxWidth
            ).build()
            val height = measuredLayout.height

            if (textWidth > maxWidth || height > maxHeight) {
                if (currentSize <= low) break
                currentSize -= 1f
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentSize)
            } else {
                break
            }
        }

        // Growth checks only the wrapped height, so the size can rise past the one-line width and
        // wrap onto more lines, stopping at 50 sp or when the height no longer stays below the
        // limit.
        while (true) {
            val measuredLayout = StaticLayout.Builder.obtain(
                text, 0, text.length, paint, maxWidth
            ).build()
            val height = measuredLayout.height

            if (height < maxHeight && currentSize < high) {
                currentSize += 1f
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentSize)
            } else {
                // A step that overflows is taken back.
                if (height > maxHeight && currentSize > low) {
                    currentSize -= 1f
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentSize)
                }
                break
            }
        }
    }

    // Диалог сброса прогресса
    fun showResetDialog() {
        val dialog = ConfirmDialog(this)
        with(dialog) {
            title = getString(R.string.reset_all_progress)
            message = getString(R.string.this_will_erase_the_learning_progress)
            icon = getDrawable(R.drawable.solar_restart_linear)!!
            positiveText = getString(R.string.reset)
            onPositive = {
                viewModel.resetProgress()
                restartLesson()
            }
            negativeText = getString(R.string.cancel)
            show()
        }
    }

    // Анимация свайпа карточки
    fun swipeCard(card: View, overlayView: View, isKnow: Boolean) {
        // The swiping flag blocks a second swipe during the 400 ms fly-out, and overlayShowing a
        // swipe during a button's fly-out. The index only advances in the end action, so
        // recordAnswer still sees the card being swiped.
        if (swiping || overlayShowing || !hasCurrentCard()) return
        swiping = true

        // Записываем ответ
        recordAnswer(isKnow)

        // The card moves a full screen width, fades out and tilts 15 degrees toward its side over
        // 400 ms. Its end action removes it, so refreshCards then finds one child, the card below,
        // and adds the following card beneath.
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        val targetX = if (isKnow) screenWidth else -screenWidth
        val targetRotation: Float = when (isKnow) {
            true -> 15f
            false -> -15f
        }

        card.animate()
            .translationX(targetX)
            .alpha(0f)
            .rotation(targetRotation)
            .setDuration(400)
            .withEndAction {
                overlayView.visibility = View.GONE
                (binding.cardContainer as FrameLayout).removeView(card)
                viewModel.currentIndex++
                swiping = false
                refreshCards()
            }
            .start()
    }

    // Свайп с оверлеем
    fun swipeWithOverlay(isKnow: Boolean) {
        // overlayShowing blocks repeated button presses until the card has left the screen, and
        // swiping a press during a drag's fly-out.
        if (overlayShowing || swiping) return
        if (!hasCurrentCard()) return
        recordAnswer(isKnow)

        // Получаем верхнюю карточку (видимую)
        val topCardView = (binding.cardContainer as FrameLayout).getChildAt((binding.cardContainer as FrameLayout).childCount - 1) ?: return
        val overlayView = topCardView.findViewById<LinearLayout>(R.id.overlayView) ?: return
        val overlayText = topCardView.findViewById<TextView>(R.id.overlayText) ?: return

        overlayShowing = true
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        val direction = if (isKnow) 1f else -1f

        val targetOverlayX = direction * screenWidth

        // Обновляем текст и цвет оверлея заранее (до анимации)
        updateOverlay(overlayView, overlayText, targetOverlayX, screenWidth)
        overlayView.visibility = View.VISIBLE

        // Анимация появления оверлея
        val alphaAnim =
            ObjectAnimator.ofFloat(overlayView, "alpha", 0.2f, 1f).apply { duration = 400 }

        // Анимация улетания карточки
        val cardRotationAnim =
            ObjectAnimator.ofFloat(topCardView, "rotation", 0f, direction * 10f).apply {
                duration = 400
            }
        val screenWidthCard = resources.displayMetrics.widthPixels.toFloat()
        val cardTargetX = if (isKnow) screenWidthCard else -screenWidthCard
        // The 700 ms move outlasts the 400 ms fade and tilt, so the end listener on it runs only
        // after all three animations are done.
        val cardMoveAnim = ObjectAnimator.ofFloat(topCardView, "translationX", 0f, cardTargetX).apply {
                duration = 700
            }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnim, cardRotationAnim, cardMoveAnim)
        animatorSet.start()

        cardMoveAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                (binding.cardContainer as FrameLayout).removeView(topCardView)
                viewModel.currentIndex++
                overlayShowing = false
                refreshCards()
            }
        })
    }

    /**
     * Shows the end screen once the index has passed the last card; otherwise it keeps the top and
     * next cards in the container. A cleared card list leaves everything as it is.
     */
    fun refreshCards() {
        if (cards.isEmpty()) return

        if (viewModel.currentIndex >= cards.size) {
            ((binding.includEndLesson as TranslationHandler).root as LinearLayout).setVisibility(View.VISIBLE)
            (binding.mainContainer as LinearLayout).setVisibility(View.GONE)
            (binding.layoutNoLesson as CoordinatorLayout).setVisibility(View.GONE)

            // Подсчитываем результаты
            val knownCount = viewModel.answers.count { it.known }
            val notKnownCount = viewModel.answers.size - knownCount
            val total = knownCount + notKnownCount

            // Share of cards known, for example 7 of 10 answers gives 70.
            val percent = knownCount.toFloat() / total * 100

            ((binding.includEndLesson as TranslationHandler).knownCount as TextView).text =
                String.format(Locale.getDefault(), "%d", knownCount)
            ((binding.includEndLesson as TranslationHandler).toLearnCount as TextView).text = String.format(
                Locale.getDefault(), "%d", notKnownCount
            )
            ((binding.includEndLesson as TranslationHandler).circularProgressView as CircularProgressView)
                .setProgressWithAnimation(percent)
            return
        }

        // A lesson is on: the card area shows, the end screen and the no-lesson layout do not, also
        // when this lesson follows a finished one.
        ((binding.includEndLesson as TranslationHandler).root as LinearLayout).setVisibility(View.GONE)
        (binding.mainContainer as LinearLayout).setVisibility(View.VISIBLE)
        (binding.layoutNoLesson as CoordinatorLayout).setVisibility(View.GONE)

        val childCount = (binding.cardContainer as FrameLayout).childCount
        // Counts the top card as well: with 10 cards and index 8 it is 2, so both cards are built,
        // while at index 9 only the top card is.
        val remainingAfterTop = cards.size - viewModel.currentIndex

        // An empty container, after a start, restart or back step, gets the current card plus the
        // next one added beneath it.
        if (childCount == 0) {
            val topCard = createCardView(cards[viewModel.currentIndex])
            (binding.cardContainer as FrameLayout).addView(topCard)

            if (remainingAfterTop > 1) {
                val nextCard = createCardView(cards[viewModel.currentIndex + 1])
                (binding.cardContainer as FrameLayout).addView(nextCard, 0)
            }
        } else if (childCount == 1 && remainingAfterTop - 1 > 0) {
            val nextCard = createCardView(cards[viewModel.currentIndex + 1])
            (binding.cardContainer as FrameLayout).addView(nextCard, 0)
        }

        if ((binding.cardContainer as FrameLayout).childCount == 0) return

        // === Автоматическое произношение ===
        if (autoPlayEnabled && cards.isNotEmpty()) {
            val currentCard = cards.getOrNull(viewModel.currentIndex)
            // Only a language with speech is played, as with the card's play button.
            if (currentCard != null && LanguageRepository.getLanguage(this, currentCard.langCode1).isTextToSpeechSupported) {
                AudioPlayer.lazyInit.getInstance(this).speak(currentCard.text1, currentCard.langCode1)
            }
        }

        // The top card is lifted by 16 dp, which at density 2 is 32 px, truncated to whole pixels.
        val topIndex = (binding.cardContainer as FrameLayout).childCount - 1
        (binding.cardContainer as FrameLayout).getChildAt(topIndex).animate()
            .translationY(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    -16f,
                    resources.displayMetrics
                ).toInt().toFloat()
            )
            .setDuration(150)
            .start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Кнопка "Учить"
            R.id.btnLearn -> swipeWithOverlay(false)

            // Кнопка "Знаю"
            R.id.btnKnow -> swipeWithOverlay(true)

            // Возврат к предыдущей карточке
            R.id.btnBack -> {
                // Both swipe paths add exactly one answer before each index increment. The answer
                // list therefore holds one entry per card passed, and dropping the last entry
                // matches stepping back one card.
                // Not during a fly-out, whose end action still advances the index.
                if (viewModel.currentIndex > 0 && !swiping && !overlayShowing) {
                    viewModel.currentIndex--

                    // Удаляем последний ответ
                    viewModel.answers.removeAt(viewModel.answers.lastIndex)

                    // The card reached by the step back is the one whose answer was just dropped,
                    // and the view model undoes that card's answer.
                    val card = cards[viewModel.currentIndex]

                    viewModel.undoAnswer(card)

                    (binding.cardContainer as FrameLayout).removeAllViews()
                    refreshCards()
                }
            }

            // Переключение автоматического воспроизведения
            R.id.btnAutoPlay -> {
                // Переключаем состояние автоматического воспроизведения
                autoPlayEnabled = !autoPlayEnabled

                // Останавливаем текущее аудио немедленно
                AudioPlayer.lazyInit.getInstance(this).stopPlayback()

                val message = when (autoPlayEnabled) {
                    true -> getString(R.string.auto_play_is_enabled)
                    else -> getString(R.string.auto_play_is_disabled)
                }
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

                // Сохраняем в настройки
                AppPrefs.lazyInit.getInstance(this).setBoolean("AutoPlayLearnEnabled", autoPlayEnabled)

                // Обновляем иконку кнопки
                val iconRes = if (autoPlayEnabled) {
                    R.drawable.solar_volume_2
                } else {
                    R.drawable.solar_volume_cross_linear
                }
                (binding.btnAutoPlay as FloatingActionButton).setImageResource(iconRes)
            }

            // Возврат к фрагменту
            R.id.btnBackToFragment -> onBackPressedDispatcher.onBackPressed()

            // Открытие диалога настроек
            R.id.btnSettings -> lifecycleScope.launch {
                showLanguagePicker()
            }

            // Начать обучение заново
            R.id.btnContinueLearning -> restartLesson()

            // Сброс прогресса
            R.id.btnResetProgress -> showResetDialog()
        }
    }

    // Назначение цвета и текста оверлею
    fun updateOverlay(
        overlayView: LinearLayout, overlayText: TextView, translationX: Float, screenWidth: Float
    ) {
        val progress = abs(translationX) / screenWidth
        val alpha = min(1f, max(0f, progress))
        overlayView.alpha = 0.2f + alpha * 2f

        if (translationX > 0) {
            overlayView.gravity = Gravity.START
            overlayText.rotation = -30f
            overlayText.setTextColor(getColor(R.color.green_500))
            overlayText.text = getString(R.string.i_know)
        } else {
            overlayView.gravity = Gravity.END
            overlayText.rotation = 30f
            overlayText.setTextColor(getColor(R.color.orange_500))
            overlayText.text = getString(R.string.learn)
        }
    }

    // Освобождение ресурсов
    override fun onDestroy() {
        super.onDestroy()
        AudioPlayer.lazyInit.getInstance(this).stopPlayback()

        // Увеличиваем счётчик запусков
        val prefs = RateHelper.factory.getInstance(this).prefs
        // A recreation after a configuration change is not counted.
        val launchCount = prefs.getInt("app_launch_count", 0) + if (isChangingConfigurations) 0 else 1
        // apply writes the new count in the background without blocking the main thread.
        val editor = prefs.edit()
        editor.putInt("app_launch_count", launchCount)
        editor.apply()

        adsManager.onDestroy()
    }

    // Перехватываем IllegalStateException при обработке клавиш
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only IllegalStateException is caught; any other exception from key dispatch still
        // propagates.
        return try {
            super.dispatchKeyEvent(event)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            true // возвращаем true, чтобы событие считалось обработанным
        }
    }

    // Остановка воспроизведения при остановке
    override fun onStop() {
        super.onStop()
        AudioPlayer.lazyInit.getInstance(this).stopPlayback()
    }
}
