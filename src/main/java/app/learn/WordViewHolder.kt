package app.learn

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of one word in the learning lists: its play button (whose tag says which side it speaks)
 * and the spinner shown while the audio loads.
 */
class WordViewHolder(
    itemView: View,
    @JvmField val btnPlayWord: View,
    @JvmField val pbLoadingAudio: ProgressBar,
) : RecyclerView.ViewHolder(itemView)
