package app.learn

import android.view.View
import android.widget.ProgressBar
import a2.n1_2

/**
 * Row of one word in the learning lists: its play button (whose tag says which side it speaks)
 * and the spinner shown while the audio loads.
 */
class WordViewHolder(
    itemView: View,
    @JvmField val btnPlayWord: View,
    @JvmField val pbLoadingAudio: ProgressBar,
) : n1_2(itemView)
