/*
 * Runs the translation screen: translate() hands the text in etInput to a new SolroNo task, and
 * showTranslation() later shows a result as plain output text or as a word list. When the result
 * is null, showTranslation() checks the downloaded languages and tries an offline ML Kit
 * translation instead. Besides typing, input comes from the clipboard, speech recognition, camera
 * or gallery images read by ML Kit text recognition, or the startup intent; the clipboard, speech
 * and image paths end in setInputText(), which calls translate(). language1 and language2 hold the
 * source and target languages read from languageManager, and must be loaded before any button
 * update runs, because those methods read them. The last result lives in the activity-scoped
 * TranslationSettings state, so it survives view recreation and drives the favourites button,
 * while history, favourites and text size come from other activity-scoped view models.
 */
package russian.english.translator.ui.fragment

import adapter.WordsAdapter
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dialogs.InfoDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import databinding.TranslatorFragmentBinding
import app.prompt.DownloadPrompt
import free_translator.frzh.R
import kotlinx.coroutines.launch
import app.language.Language
import app.language.ScriptType
import mapper.toEntry
import model.TranslationSettings as TranslationResult
import model.WordTranslation
import rating.ResultCallback
import app.language.LanguageRepository
import russian.english.translator.ui.activity.FullscreenTextActivity
import russian.english.translator.ui.activity.LanguageSelectionActivity
import russian.english.translator.ui.activity.MainActivity
import app.solrono.SolroNo
import app.tts.AppPrefs
import app.tts.AudioPlayer
import app.history.FavoritesViewModel
import app.history.isFavorite
import app.history.toggleFavorite
import app.dialog.ImageSource
import app.dialog.PermissionClickListener
import app.dialog.FragmentStartupTask
import app.history.TranslationHistoryViewModel
import app.history.TextSizeViewModel
import viewmodel.TranslationSettings
import app.history.ViewModelFactory
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref

/**
 * Registered as the click listener of the buttons and labels in onViewCreated, so onClick
 * dispatches on the view id.
 */
class TranslatorFragment : Fragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter's !! throws outside
     * that window.
     */
    private var _binding: TranslatorFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Created in onCreate, checked in onResume, and counted once per call that gets past the guard
     * in showTranslation().
     */
    private lateinit var premiumOfferManager: AppPrefs
    private lateinit var tvlang1: TextView
    private lateinit var tvlang2: TextView
    private lateinit var btnSwap: ImageButton
    private lateinit var llSwitcher: LinearLayout
    private lateinit var btnCopyInput: FloatingActionButton
    private lateinit var btnPlayInput: FloatingActionButton
    private lateinit var btnCopyOutput: FloatingActionButton
    private lateinit var btnFullScreen: FloatingActionButton
    private lateinit var btnReport: FloatingActionButton
    lateinit var btnAddRemoveToFavorites: FloatingActionButton
    private lateinit var btnCleanPasteInput: FloatingActionButton
    private lateinit var btnImageRecognizer: FloatingActionButton
    private lateinit var btnPlayOutput: FloatingActionButton
    private lateinit var btnShareOutput: FloatingActionButton
    private lateinit var btnVoiceRecognizer: FloatingActionButton
    private lateinit var pbTranslating: ProgressBar
    private lateinit var btnTranslate: FloatingActionButton
    private lateinit var btnHideShowBottomBar: ImageButton
    private lateinit var btnWarningSwapLang: TextView
    private lateinit var pbLoadingAudioOutput: ProgressBar
    private lateinit var pbLoadingAudioInput: ProgressBar
    private lateinit var llButtonsOutput: LinearLayout
    lateinit var rvWords: RecyclerView
    private lateinit var scrollViewOutPut: ScrollView
    private lateinit var linLayTranslationError: LinearLayout
    lateinit var etInput: EditText
    lateinit var tvOutput: TextView
    private lateinit var rateHelper: ResultCallback
    private lateinit var textSizeViewModel: TextSizeViewModel
    private lateinit var viewModelHistory: TranslationHistoryViewModel
    private lateinit var favoritesViewModel: FavoritesViewModel
    private lateinit var viewModelTranslation: TranslationSettings
    /**
     * Built in onViewCreated and read for the current languages, their preferences and
     * hasLanguages(); it is unset before onViewCreated.
     */
    lateinit var languageManager: SolroNo
    /**
     * language1 is the source and language2 the target; swapLanguages() exchanges the two fields,
     * and loadLanguages() reloads them from languageManager.
     */
    private lateinit var language1: Language
    private lateinit var language2: Language
    private lateinit var gradietOutputView: View
    /**
     * Registered in onViewCreated and null until then, which is why it is launched through ?. .
     */
    private var speechLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The latest task started by translate(), kept only so the next call can shut down its
     * executor.
     */
    private var translationTask: SolroNo? = null
    private var isPending = false
    /**
     * Set by launchCamera() before the camera opens and by the gallery result, then read by
     * translateSelectedImage().
     */
    @JvmField var imageUri: Uri? = null
    /** The image source the user chose, kept while the permissions it needs are asked for. */
    @JvmField var dataCache: ImageSource? = null
    /** The favourites view model, under the name the favourite-state tasks use. */
    val viewModelFavorites: FavoritesViewModel get() = favoritesViewModel
    /** Whether the shown translation is a favourite, as the favourite-state task last found it. */
    var isFavorite = false

    /**
     * The camera writes into the MediaStore entry already stored in imageUri, so the callback only
     * has to check RESULT_OK; a cancelled capture leads to no recognition.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            translateSelectedImage()
        }
    }

    // For choosing from gallery
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // The picked image's content URI replaces imageUri, so translateSelectedImage() reads
            // this image and not an earlier photo.
            val pickedImage = result.data!!.data
            if (pickedImage != null) {
                imageUri = pickedImage
                translateSelectedImage()
            }
        }
    }

    /**
     * Asks for the camera and storage permissions that the chosen image source needs.
     */
    @JvmField val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) { app.ui.ResultCallback(this, 4).onActivityResult(it) }

    private val languageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { app.ui.ResultCallback(this, 5).onActivityResult(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Create or retrieve ViewModel
        val activity = requireActivity()
        // All three view models are scoped to the activity, so they outlive this fragment's view,
        // and each factory lambda runs only when no instance of that class exists yet.
        viewModelHistory = ViewModelProvider(
            activity,
            ViewModelFactory { TranslationHistoryViewModel(requireActivity().application) })[TranslationHistoryViewModel::class.java]
        favoritesViewModel = ViewModelProvider(
            activity,
            ViewModelFactory { FavoritesViewModel(requireActivity()) })[FavoritesViewModel::class.java]
        viewModelTranslation = ViewModelProvider(
            activity,
            ViewModelFactory { TranslationSettings() })[TranslationSettings::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because onResume and showTranslation() use it without a check.
        premiumOfferManager = AppPrefs(requireActivity(), 1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Inflated with attachToRoot false so the container attaches it; the binding wraps this
        // same view, and its root is what is returned.
        val view = inflater.inflate(R.layout.fragment_translator, container, false)
        _binding = TranslatorFragmentBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy go; any binding access after this
        // throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        premiumOfferManager.checkAndShowOffer()
        // Posted to the view's queue. It reapplies the input button state for the text etInput
        // holds when the fragment returns to the foreground, and that call also stops any
        // playback.
        view?.post {
            updateInputButtons(etInput.text.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // When the ShowKeyboard preference is true, focus and the soft keyboard are requested 200
        // ms later; SHOW_IMPLICIT asks for the keyboard without forcing it.
        if (AppPrefs.instance(requireActivity()).prefs.getBoolean("ShowKeyboard", false)) {
            etInput.postDelayed({
                etInput.requestFocus()
                val manager = etInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
        }
        // Languages reload at 200 ms and the image and voice buttons update at 250 ms, so those
        // two read language1 after the reload and reflect a language changed while the fragment
        // was stopped.
        etInput.postDelayed({ loadLanguages() }, 200)
        etInput.postDelayed({ updateImageButton() }, 250)
        etInput.postDelayed({ updateVoiceButton() }, 250)
        // Any exception thrown while building the recognizer is printed, so onStart still
        // completes.
        try {
            getTranslationService()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops speech playback when the fragment leaves the foreground.
        AudioPlayer.lazyInit.getInstance(requireContext()).stopPlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tvlang1 = binding.tvlang1
        tvlang2 = binding.tvlang2
        btnSwap = binding.btnSwap
        llSwitcher = binding.llSwitcher
        btnCopyInput = binding.btnCopyInput
        btnPlayInput = binding.btnPlayInput
        btnCopyOutput = binding.btnCopyOutput
        btnFullScreen = binding.btnFullScreen
        btnReport = binding.btnReport
        btnAddRemoveToFavorites = binding.btnAddRemoveToFavorites
        btnCleanPasteInput = binding.btnCleanPasteInput
        btnImageRecognizer = binding.btnImageRecognizer
        btnPlayOutput = binding.btnPlayOutput
        btnShareOutput = binding.btnShareOutput
        btnVoiceRecognizer = binding.btnVoiceRecognizer
        etInput = binding.etInput
        tvOutput = binding.tvOutput
        pbTranslating = binding.pbTranslating
        btnTranslate = binding.btnTranslate
        btnHideShowBottomBar = binding.btnHideShowBottomBar
        btnWarningSwapLang = binding.btnWarningSwapLang
        pbLoadingAudioInput = binding.pbLoadingAudioInput
        pbLoadingAudioOutput = binding.pbLoadingAudioOutput
        llButtonsOutput = binding.llButtonsOutput
        rvWords = binding.rvWords
        scrollViewOutPut = binding.scrollViewOutPut
        linLayTranslationError = binding.linLayTranslationError
        gradietOutputView = binding.gradietOutputView
        // Must be built before loadLanguages() and before each button update below, because they
        // read language1 and language2, which come from it.
        languageManager =
            SolroNo(requireContext(), 18)
        loadLanguages()
        // Counts successful translations from showTranslation().
        rateHelper = ResultCallback(requireActivity())

        // Ask once about downloading the offline translation models
        if (languageManager.hasLanguages()
            && !AppPrefs.instance(requireContext()).prefs.getBoolean("DownloadQuestionShowed", false)
        ) {
            // The prompt reports into the activity's llOfflineTranslateProgress row, not into this
            // fragment's layout.
            val layout = requireActivity().findViewById<LinearLayout>(R.id.llOfflineTranslateProgress)
            val downloadPrompt = DownloadPrompt(requireActivity(), layout, null)
            downloadPrompt.show()
        }
        // Each of these views routes to onClick, which dispatches on its id; an id without a
        // branch falls into the empty else.
        btnSwap.setOnClickListener(this)
        llSwitcher.setOnClickListener(this)
        btnCopyInput.setOnClickListener(this)
        btnPlayInput.setOnClickListener(this)
        btnCopyOutput.setOnClickListener(this)
        btnFullScreen.setOnClickListener(this)
        btnReport.setOnClickListener(this)
        btnAddRemoveToFavorites.setOnClickListener(this)
        btnCleanPasteInput.setOnClickListener(this)
        btnImageRecognizer.setOnClickListener(this)
        btnPlayOutput.setOnClickListener(this)
        btnShareOutput.setOnClickListener(this)
        btnVoiceRecognizer.setOnClickListener(this)
        btnTranslate.setOnClickListener(this)
        btnHideShowBottomBar.setOnClickListener(this)
        btnWarningSwapLang.setOnClickListener(this)
        linLayTranslationError.setOnClickListener(this)
        tvlang1.setOnClickListener(this)
        tvlang2.setOnClickListener(this)
        // A tap swaps the pair; a long press picks that side's language.
        tvlang1.setOnLongClickListener { openLanguagePicker(1); true }
        tvlang2.setOnLongClickListener { openLanguagePicker(2); true }
        // Speech results come back as a list of candidates; only the first one becomes the input,
        // and only when the list and that string are both non-empty.
        speechLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val recognizedText = result.data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (recognizedText != null && !recognizedText.isEmpty() && recognizedText.first().isNotEmpty()) {
                    setInputText(recognizedText.first())
                }
            }
        }
        // These run now that language1 is loaded; onStart runs them again after reloading the
        // languages.
        updateImageButton()
        updateVoiceButton()
        // Each edit re-evaluates the input buttons, which also stops any playback and hides the
        // error row.
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateInputButtons(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Starts from the empty-input state; onResume posts the same call with the real text.
        updateInputButtons("")
        resetOutputButtons()

        // Create or retrieve ViewModel
        textSizeViewModel = ViewModelProvider(requireActivity())[TextSizeViewModel::class.java]

        // Set initial text size
        etInput.textSize = AppPrefs.instance(requireActivity()).getTextSize()
        tvOutput.textSize = AppPrefs.instance(requireActivity()).getTextSize()

        // Observe text size changes
        textSizeViewModel.textSize.observe(viewLifecycleOwner) { size ->
            etInput.textSize = size
            tvOutput.textSize = size
        }
        // This restores the last result from the activity-scoped state after the view is
        // recreated. It is already in history, so it is shown as a suggestion.
        val translation = viewModelTranslation.state.value
        if (translation != null) {
            showTranslation(translation, true)
        }
        // Text selected in another app or shared to the app becomes the input; otherwise the
        // clipboard is searched when that setting is on.
        if (savedInstanceState == null) {
            // Only a fresh start runs these, so recreation with saved state does not read the
            // intent or the clipboard again; they are posted so that they run after this setup
            // finishes.
            when (requireActivity().intent?.action) {
                Intent.ACTION_PROCESS_TEXT -> view.post(FragmentStartupTask(this, 1))
                Intent.ACTION_SEND -> view.post(FragmentStartupTask(this, 3))
                else -> view.post(FragmentStartupTask(this, 2))
            }
        }
    }

    /**
     * Picks an ML Kit recognizer from the ordinal of the source language's script: 0 gives the
     * Latin recognizer, 1 the Chinese one, and any other ordinal falls back to Latin. Each call
     * builds a new client, and translateSelectedImage() closes the one it gets.
     */
    private fun getTranslationService(): TextRecognizer {
        return when (language1.textRecognizerLanguage.ordinal) {
            0 -> TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            1 -> TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
            else -> TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        }
    }

    /**
     * Hides each output action and the error row; called before each new translation, when the
     * input is cleared, and once at startup.
     */
    private fun resetOutputButtons() {
        btnShareOutput.hide()
        btnAddRemoveToFavorites.hide()
        btnCopyOutput.hide()
        btnPlayOutput.hide()
        btnFullScreen.hide()
        btnReport.hide()
        linLayTranslationError.visibility = View.GONE
    }

    /**
     * Shows a finished translation or handles a missing one. isSuggestion true means the result is
     * already stored, as with the one restored in onViewCreated, so it is shown but not added to
     * history again. Returns at once when the fragment is detached or has no view, because every
     * step below touches views.
     */
    fun showTranslation(result: TranslationResult?, isSuggestion: Boolean) {
        if (!isAdded || view == null) {
            return
        }
        // Counted for each call that gets past the guard, including a null result and a restored
        // suggestion.
        premiumOfferManager.incrementAndCheckOffer()
        linLayTranslationError.visibility = View.GONE
        pbTranslating.visibility = View.GONE
        if (result != null) {
            val outputText = result.output
            // Saved in the activity-scoped state, so the favourites button and view recreation use
            // this result.
            viewModelTranslation.state.value = result
            rateHelper.incrementSuccessfulTranslation()
            btnShareOutput.show()
            btnAddRemoveToFavorites.show()
            btnCopyOutput.show()
            btnFullScreen.show()
            btnReport.hide()
            // Play is shown only when the target language supports speech output; otherwise it
            // keeps the hidden state set by resetOutputButtons().
            if (language2.isTextToSpeechSupported) {
                btnPlayOutput.show()
            }
            if (isAdded) {
                // Both sides are trimmed, so an input " cat " and an output "cat" count as the
                // same text; the warning label names tvlang1, the language a swap would translate
                // into.
                if (result.translations.isEmpty() && etInput.text.toString().isNotEmpty()
                    && etInput.text.toString().trim() == outputText.trim()
                ) {
                    // If input and output are the same and it's not a word translation,
                    // ask to swap languages.
                    btnWarningSwapLang.text = getString(R.string.translate_into, tvlang1.text)
                    btnWarningSwapLang.visibility = View.VISIBLE
                } else {
                    btnWarningSwapLang.visibility = View.GONE
                }
            }
            tvOutput.text = outputText
            if (!isSuggestion) {
                // Only fresh results reach history, because a suggestion is already stored there.
                viewModelHistory.addEntry(result)
            }
            // The favourite lookup runs in a coroutine on the fragment's lifecycle scope, and the
            // button's selected state is set when it returns.
            lifecycleScope.launch {
                btnAddRemoveToFavorites.isSelected = favoritesViewModel.isFavorite(result)
            }
            // An empty word list means a sentence result, so the scrolling text view, its gradient
            // and its buttons show; otherwise the word list replaces them.
            if (result.translations.isEmpty()) {
                llButtonsOutput.visibility = View.VISIBLE
                rvWords.visibility = View.GONE
                gradietOutputView.visibility = View.VISIBLE
                scrollViewOutPut.visibility = View.VISIBLE
            } else {
                llButtonsOutput.visibility = View.GONE
                rvWords.visibility = View.VISIBLE
                gradietOutputView.visibility = View.GONE
                scrollViewOutPut.visibility = View.GONE
                LanguageRepository.getLanguage(requireContext(), result.sourceLang)
                val isSpeakable = LanguageRepository.getLanguage(requireContext(), result.targetLang).isTextToSpeechSupported
                // map returns the same objects, so the words inside result.translations are
                // themselves filled in with the shared input, languages and speakability.
                val words = result.translations.map { word ->
                    word.input = result.input
                    word.sourceLang = result.sourceLang
                    word.targetLang = result.targetLang
                    word.isSpeakable = isSpeakable
                    word
                }
                // The whole translation goes first, then every word; duplicates by translated text are dropped
                val uniqueWords = (listOf(
                    WordTranslation(result.sourceLang, result.targetLang, result.input, result.output, isSpeakable)
                ) + words).distinctBy { it.output }
                // distinctBy keeps the first entry for each output: with a whole output "house"
                // and words "house" and "home", the list holds the whole translation and then
                // "home".
                lifecycleScope.launch {
                    rvWords.adapter = WordsAdapter(uniqueWords, result)
                }
            }
        } else {
            // For a null result, if either stored language is missing from the downloaded list,
            // the error row replaces the output and nothing is tried offline.
            val prefs = languageManager.prefs
            val lang1 = prefs.getSourceLanguage()
            val lang2 = prefs.getTargetLanguage()
            val languages = prefs.getDownloadedLanguages()
            if (!languages.contains(lang1) || !languages.contains(lang2)) {
                linLayTranslationError.visibility = View.VISIBLE
                scrollViewOutPut.visibility = View.GONE
                rvWords.visibility = View.GONE

                // add visibility gradient
                gradietOutputView.visibility = View.VISIBLE
                llButtonsOutput.visibility = View.VISIBLE
                return
            }
            // The text is read now, so the offline translation uses the input as it is when the
            // result is missing.
            val text = etInput.text.toString()
            if (languageManager.hasLanguages()) {
                // The client is built from language1 and language2, while the download check above
                // used the stored preference codes.
                val translator = Translation.getClient(
                    TranslatorOptions.Builder()
                        .setSourceLanguage(language1.offlineLangCode)
                        .setTargetLanguage(language2.offlineLangCode)
                        .build()
                )
                // The model download, if needed, must finish before translate is called. The
                // offline text goes only into tvOutput, while the state, history and output
                // buttons are left unchanged. The translator is closed once its work has ended.
                val downloadTask = translator.downloadModelIfNeeded()
                downloadTask.addOnSuccessListener {
                    translator.translate(text).addOnSuccessListener { translated ->
                        tvOutput.text = translated
                    }.addOnFailureListener {
                        linLayTranslationError.visibility = View.VISIBLE
                    }.addOnCompleteListener { translator.close() }
                }
                // The error row is clickable and runs translate() again, which makes it the retry
                // path after a failed download or translation.
                downloadTask.addOnFailureListener {
                    translator.close()
                    pbTranslating.visibility = View.GONE
                    linLayTranslationError.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Reads both languages from languageManager into the fields and the labels; it has to run
     * before anything that reads language1 or language2.
     */
    fun loadLanguages() {
        language1 = languageManager.getSourceLanguage()
        language2 = languageManager.getTargetLanguage()
        tvlang1.text = language1.name
        tvlang2.text = language2.name
    }

    /**
     * Fills the input from the first clipboard item and translates it, or shows a toast when
     * nothing usable is found.
     */
    fun pasteFromClipboard() {
        val context = requireActivity()
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboardManager.primaryClip

        var extractedText = ""

        // Take the clip's text; otherwise read the text behind its URI, otherwise use its intent as a URI.
        if (clipData != null) {
            // Only the first item is used; a ClipData always holds at least one item.
            val item = clipData.getItemAt(0)

            if (item.text != null) {
                extractedText = item.text.toString()
            } else if (item.uri != null) {
                val uri = item.uri
                var fileInputStream: FileInputStream? = null
                try {
                    val assetFileDescriptor = context.contentResolver.openTypedAssetFileDescriptor(uri, "text/*", null)
                    fileInputStream = assetFileDescriptor?.createInputStream()
                    val reader = fileInputStream?.let { InputStreamReader(it, "UTF-8") }
                    val builder = StringBuilder(128)
                    val buffer = CharArray(8192)
                    var len: Int
                    if (reader != null) {
                        // Reads 8192 chars at a time until read() returns -1; a 20,000-char text
                        // arrives as 8192, 8192 and 3616.
                        while (reader.read(buffer).also { len = it } > 0) {
                            builder.append(buffer, 0, len)
                        }
                    }
                    extractedText = builder.toString()
                } catch (e: FileNotFoundException) {
                    // FileNotFoundException is caught before its superclass IOException, so a
                    // missing file yields the URI text instead of the error text.
                    extractedText = uri.toString()
                } catch (e: IOException) {
                    Log.w("ClippedData", "Failure loading text", e)
                    // The exception's text becomes the input, so it is translated like any other
                    // clip.
                    extractedText = e.toString()
                } finally {
                    try {
                        // A close is attempted on every path; a failed close is only printed.
                        fileInputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else if (item.intent != null) {
                // An intent clip is turned into its intent-scheme URI string, and that string is
                // used as the text.
                extractedText = item.intent.toUri(Intent.URI_INTENT_SCHEME)
            }
        }

        // Empty covers a missing clip, an item with no text, URI or intent, and an empty or
        // unreadable stream.
        if (extractedText.isNotEmpty()) {
            setInputText(extractedText)
        } else {
            Toast.makeText(requireContext(), "Clipboard is empty", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reserves a MediaStore image entry, stores its URI in imageUri and asks the camera to write
     * into it; cameraLauncher then recognizes that file. If insert returns null, imageUri is null
     * and translateSelectedImage() shows the no-image toast.
     */
    fun launchCamera() {
        // Reserve a MediaStore entry for the captured photo
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "Sample Title")
        values.put(MediaStore.Images.Media.DESCRIPTION, "Sample description")
        imageUri = requireActivity().contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        // Create intent to launch the camera
        val cameraIntent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        cameraLauncher.launch(cameraIntent)
    }

    fun pickImageFromGallery() {
        try {
            // Any failure to launch the picker is printed and nothing else happens.
            val galleryIntent = Intent(Intent.ACTION_PICK)
            galleryIntent.type = "image/*"
            galleryLauncher.launch(galleryIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Speaks the input with the source language code or the output with the target language code;
     * the matching play button and progress bar are passed to AudioPlayer along with the text.
     */
    private fun speakText(isInput: Boolean) {
        val langCode: String
        val progressBar: ProgressBar
        val fab: FloatingActionButton
        val text: String
        if (isInput) {
            langCode = language1.code
            progressBar = pbLoadingAudioInput
            fab = btnPlayInput
            text = etInput.text.toString()
        } else {
            langCode = language2.code
            progressBar = pbLoadingAudioOutput
            fab = btnPlayOutput
            text = tvOutput.text.toString()
        }
        // Empty or blank text on the chosen side does nothing, so no audio request is made.
        if (text.isBlank()) {
            return
        }
        val audioPlayer = AudioPlayer.lazyInit.getInstance(requireContext())
        audioPlayer.speakWithButton(text, langCode, fab, progressBar, requireContext())
    }

    /**
     * Runs ML Kit text recognition on imageUri and passes the recognized text to setInputText(),
     * which translates it and drops it when it is empty.
     */
    fun translateSelectedImage() {
        if (imageUri == null) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.no_image_selected),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Recognize the text in the selected image
        val service = getTranslationService()
        try {
            // fromFilePath reads the image now and throws IOException when it cannot, which the
            // catch below handles.
            val task = service.process(
                InputImage
                    .fromFilePath(
                        requireActivity(),
                        imageUri!!
                    )
            )
            task.addOnSuccessListener { visionText -> setInputText(visionText.text) }
            task.addOnCompleteListener { service.close() }
            task.addOnFailureListener { e ->
                e.printStackTrace()
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.image_processing_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            service.close()
            Toast.makeText(
                requireActivity(),
                getString(R.string.image_processing_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Sets the input-side buttons for the given text and stops playback because the input changed.
     * Returns early when the fragment is detached, since it reaches into the context and the
     * views.
     */
    fun updateInputButtons(text: String) {
        if (!isAdded) {
            return
        }
        AudioPlayer.lazyInit.getInstance(requireContext()).stopPlayback()
        if (text.isNotEmpty()) {
            // Alpha is reset to 1 because hideButton() leaves it at 0, and a button made visible
            // at alpha 0 would still be invisible.
            btnCopyInput.alpha = 1f
            btnCopyInput.visibility = View.VISIBLE
            if (language1.isTextToSpeechSupported) {
                btnPlayInput.alpha = 1f
                btnPlayInput.visibility = View.VISIBLE
            } else {
                hideButton(btnPlayInput)
            }
            // With text present, image recognition is hidden and the clean/paste button shows its
            // remove icon, and onClick clears the input in that state.
            hideButton(btnImageRecognizer)
            btnCleanPasteInput
                .setImageResource(R.drawable.line_md_remove)
        } else {
            hideButton(btnCopyInput)
            hideButton(btnPlayInput)
            // With empty input, the image button returns only if the source script allows it, and
            // the clean/paste button shows the clipboard icon, so onClick pastes.
            updateImageButton()
            btnCleanPasteInput
                .setImageResource(R.drawable.solar_clipboard_text_linear)
        }
        linLayTranslationError.visibility = View.GONE
    }

    /**
     * Shows image recognition only when the source language has a recognizer script, that is not
     * ScriptType.NONE, and the input is empty.
     */
    fun updateImageButton() {
        val language = language1
        val hasAlphabet = language.textRecognizerLanguage != ScriptType.NONE
        if (hasAlphabet && etInput.text.length <= 0) {
            btnImageRecognizer.alpha = 1f
            btnImageRecognizer.visibility = View.VISIBLE
        } else {
            hideButton(btnImageRecognizer)
        }
    }

    /**
     * Voice input shows only for a source language with speech-to-text; this sets visibility
     * directly instead of using hideButton().
     */
    fun updateVoiceButton() {
        val showAlphabet = language1.hasSpeechToText()
        if (showAlphabet) {
            btnVoiceRecognizer.visibility = View.VISIBLE
        } else {
            btnVoiceRecognizer.visibility = View.GONE
        }
    }

    /**
     * Empty text is ignored, so an empty speech, image or clipboard result leaves the input as it
     * is. Otherwise the caret goes to the end and translation starts at once.
     */
    fun setInputText(text: String) {
        if (text.isEmpty()) {
            return
        }
        etInput.setText(text)
        etInput.setSelection(text.length)
        translate()
    }

    /**
     * Shows why the permission is needed; OK then requests only the camera permission through
     * permissionLauncher.
     */
    fun showPermissionsDialog() {
        val dialog = InfoDialog(requireActivity())
        dialog.title = getString(R.string.permissions_required)
        dialog.message = getString(R.string.to_recognize_text_the_app)
        dialog.icon = requireActivity().getDrawable(R.drawable.solar_shield_warning_linear)!!
        dialog.positiveText = getString(R.string.btn_ok)
        dialog.positiveAction = { permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA)) }
        dialog.show()
    }

    /**
     * Dispatches the clicks registered to this fragment by view id; an id with no branch does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // A tap on the swap button or on either language label swaps the pair.
            R.id.btnSwap -> swapLanguages()
            R.id.tvlang1 -> swapLanguages()
            R.id.tvlang2 -> swapLanguages()
            R.id.btnPlayInput -> speakText(true)
            // One button with two roles: with input present it clears the input, the output and
            // the saved state; with empty input it pastes. Clearing fires the TextWatcher, which
            // switches the icon back to the clipboard.
            R.id.btnCleanPasteInput -> {
                if (etInput.text.length > 0) {
                    etInput.setText("")
                    tvOutput.setText("")
                    viewModelTranslation.state.value = null
                    resetOutputButtons()
                } else {
                    pasteFromClipboard()
                }
            }

            // The input and output copy branches act only on non-empty text; the clip label and
            // the toast both use the copied string.
            R.id.btnCopyInput -> {
                val context = requireActivity()
                val text = etInput.text
                if (text.isNotEmpty()) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            context.resources.getString(R.string.copied),
                            text
                        )
                    )
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.copied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.btnCopyOutput -> {
                val context = requireActivity()
                val text = tvOutput.text
                if (text.isNotEmpty()) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            context.resources.getString(R.string.copied),
                            text
                        )
                    )
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.copied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.btnShareOutput -> {
                val text = tvOutput.text
                if (text.isNotEmpty()) {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_via))
                    requireActivity().startActivity(shareIntent)
                }
            }

            // The source language's speech code is passed as the language, the language preference
            // and an extra keyed by the action name; results arrive in speechLauncher.
            R.id.btnVoiceRecognizer -> {
                AudioPlayer.lazyInit.getInstance(requireContext()).stopPlayback()
                val langCode = language1.speechToTextLangCode
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, langCode)
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, langCode)
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, langCode)
                    putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, false)
                }
                try {
                    speechLauncher?.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.you_need_to_install_google_for_voice_search),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Without a store app either, the toast is all that is shown.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("market://details?id=com.google.android.tts")
                        })
                    } catch (noStore: ActivityNotFoundException) {
                        noStore.printStackTrace()
                    }
                }
            }

            R.id.btnTranslate -> {
                translate()
            }

            // Opens the navigation drawer from the start edge; the host's binding.first is cast to
            // DrawerLayout, and a host other than MainActivity does nothing.
            R.id.btnHideShowBottomBar -> {
                val mainActivity = activity as? MainActivity
                if (mainActivity != null) {
                    val drawerLayout = mainActivity.binding.first as DrawerLayout
                    drawerLayout.openDrawer(GravityCompat.START)
                }
            }

            R.id.btnPlayOutput -> {
                speakText(false)
            }

            // A small dialog offers gallery or camera; each row gets a PermissionClickListener
            // with this fragment, 0 for the gallery row and 1 for the photo row.
            R.id.btnImageRecognizer -> {
                val dialog = Dialog(requireContext())
                dialog.setContentView(R.layout.dialog_select_image)
                val window = dialog.window
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                }
                val btnChooseGallery = dialog.findViewById<LinearLayout>(R.id.btnChooseGallery)!!
                val btnTakePhoto = dialog.findViewById<LinearLayout>(R.id.btnTakePhoto)!!
                btnChooseGallery.setOnClickListener(PermissionClickListener(dialog, this, 0))
                btnTakePhoto.setOnClickListener(PermissionClickListener(dialog, this, 1))
                dialog.show()
            }

            // Passes the output under the FullscreenText extra; empty output opens nothing.
            R.id.btnFullScreen -> {
                val textToShow = tvOutput.text.toString()
                if (textToShow.isNotEmpty()) {
                    val i = Intent(requireContext(), FullscreenTextActivity::class.java)
                    i.putExtra("FullscreenText", textToShow)
                    startActivity(i)
                }
            }

            R.id.btnReport -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.report_submitted_it_will_help_us_maintain_quality_content),
                    Toast.LENGTH_SHORT
                ).show()
            }

            R.id.linLayTranslationError -> {
                translate()
            }

            // swapLanguages() translates again, so the warning is hidden here and
            // showTranslation() decides whether it comes back.
            R.id.btnWarningSwapLang -> {
                swapLanguages()
                btnWarningSwapLang.visibility = View.GONE
            }

            // Toggles the current result's entry, then asks again whether it is a favourite, so
            // the button follows the stored state and not a local flip. Nothing happens without a
            // current result.
            R.id.btnAddRemoveToFavorites -> {
                val state = viewModelTranslation.state.value
                if (state != null) {
                    val entry = state.toEntry()
                    lifecycleScope.launch {
                        favoritesViewModel.toggleFavorite(entry)
                        btnAddRemoveToFavorites.isSelected = favoritesViewModel.isFavorite(state)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Opens the language picker for the source (1) or the target (2) language. The languages
     * reload when it returns RESULT_OK.
     */
    private fun openLanguagePicker(languageNumber: Int) {
        AudioPlayer.lazyInit.getInstance(requireContext()).stopPlayback()
        val intent = Intent(requireContext(), LanguageSelectionActivity::class.java)
        intent.putExtra("language_number", languageNumber)
        languageLauncher.launch(intent)
    }

    /**
     * Swaps source and target in the labels, in the stored LangCode1 and LangCode2 preferences and
     * in the language1 and language2 fields, then refreshes the input buttons and translates
     * again.
     */
    private fun swapLanguages() {
        AudioPlayer.lazyInit.getInstance(requireContext()).stopPlayback()
        // Slide tvlang1 to the right
        var anim: TranslateAnimation =
            TranslateAnimation(0f, 100f, 0f, 0f)
        // Each slide lasts 150 ms over 100 px, and fillAfter holds the end position; the return
        // animations started below replace the slide on each label.
        anim.duration = 150
        anim.fillAfter = true
        tvlang1.startAnimation(anim)

        // Slide tvlang2 to the left
        anim =
            TranslateAnimation(0f, -100f, 0f, 0f)
        anim.duration = 150
        anim.fillAfter = true
        tvlang2.startAnimation(anim)

        // Swap text immediately before animation completes
        val tempText = tvlang1.text.toString()
        tvlang1.text = tvlang2.text.toString()
        tvlang2.text = tempText

        // Create return animations
        anim = TranslateAnimation(100f, 0f, 0f, 0f)
        anim.duration = 150
        anim.fillAfter = true
        tvlang1.startAnimation(anim)
        anim = TranslateAnimation(-100f, 0f, 0f, 0f)
        anim.duration = 150
        anim.fillAfter = true
        tvlang2.startAnimation(anim)
        val rotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate)
        btnSwap.startAnimation(rotateAnim)

        // update SharedPreferences values
        val sharedPreferences = languageManager.prefs
        // Both codes are read before anything is written, so with source A and target B the result
        // is LangCode1 = B and LangCode2 = A.
        val sourceLanguage = languageManager.getSourceLanguage()
        val targetCode = languageManager.getTargetLanguage().code
        sharedPreferences.putString("LangCode1", targetCode)
        sharedPreferences.putString("LangCode2", sourceLanguage.code)

        // swap the loaded languages as well
        val previousTarget = language2
        // The fields are swapped directly instead of being reloaded from languageManager.
        language2 = language1
        language1 = previousTarget

        // update voice button
        updateVoiceButton()
        if (etInput.text.length > 0) // if there is content then copy and play (if possible) are enabled
        {
            btnCopyInput.show()
            if (language1.isTextToSpeechSupported) btnPlayInput.show() else btnPlayInput.hide()
        } else // if there is not content then image recognizer is enabled
        {
            updateImageButton()
        }
        // The pair changed, so the current input is translated in the new direction; empty input
        // makes translate() return early.
        translate()
    }

    /**
     * Starts a new translation of the input with a SolroNo task run on that task's executor. The
     * previous task's executor is shut down first, even when the new input is empty and no task
     * starts.
     */
    fun translate() {
        AudioPlayer.lazyInit.getInstance(requireContext()).stopPlayback()
        // Stop the executor of the previous translation
        if (translationTask != null) {
            translationTask!!.executor.shutdown()
        }

        val text = etInput.text.toString()
        if (text.isEmpty()) return

        // The task gets this fragment and the input text.
        val task = SolroNo(this, text, Ref.ObjectRef<Any?>())
        translationTask = task

        val context = requireActivity()
        val input: View = etInput
        try {
            // The window token is valid only while the view is attached, so the keyboard is hidden
            // only then; any failure is logged and translation continues.
            if (input.isAttachedToWindow) {
                val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.hideSoftInputFromWindow(input.windowToken, 0)
            }
        } catch (e: Exception) {
            Log.e("KeyboardHelper", "Error hiding keyboard", e)
        }
        // The progress bar shows, and the output, its buttons and the saved state are cleared
        // before the task runs, so no old result is shown while it works.
        pbTranslating.visibility = View.VISIBLE
        resetOutputButtons()
        tvOutput.setText("")
        viewModelTranslation.state.value = null
        // doInBackground is handed to the task's own executor instead of running in this call.
        task.executor.execute { task.doInBackground() }
    }

    companion object {
        @JvmStatic
        fun hideButton(button: FloatingActionButton) {
            button.animate().setDuration(0L).alpha(0.0f).withEndAction {
                button.visibility = View.GONE
            }.start()
        }
    }
}
