package ui.animation

import android.animation.ValueAnimator
import russian.english.translator.ui.other.CircularProgressView
import widget.TapDetector

/**
 * Общий обработчик обновления анимации.
 *
 * Реализует [ValueAnimator.AnimatorUpdateListener] и применяет
 * обновлённое значение анимации к целевому объекту.
 *
 * Используется для всех типов анимаций:
 * - fade (alpha)
 * - progress (prog)
 * - прозрачность вида
 *
 * @property kind тип применения значения
 * @property target объект, к которому применяется анимация
 */
class AnimationUpdateHandler(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener
{
    // Kind picks both the cast of target and how the value is applied, so target must match kind
    // or the cast throws ClassCastException. The animator must produce Float values.
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind)
        {
            /**
             * Анимация прозрачности.
             */
            0 -> {
                val fade = target as FadeTarget
                val value = animator.animatedValue as Float
                val view = fade.view

                // Scales the 0..1 fraction to the 0..255 range; toInt truncates, so 0.5 gives 127.
                val alpha = 255f * value
                view.setAlpha(alpha.toInt())

                // Keeps the unscaled fraction, not the 0..255 value.
                fade.alpha = value
            }
            /**
             * Анимация загрузки (progress).
             */
            1 -> {
                val view = target as CircularProgressView
                view.progress = animator.animatedValue as Float
                // Without invalidate the new progress is only drawn on the next unrelated redraw.
                view.invalidate()
            }
            /**
             * Анимация прозрачности вида.
             */
            else -> {
                // Every kind other than 0 and 1 lands here.
                val tap = target as TapDetector
                val value = animator.animatedValue as Float
                tap.view.setAlpha(value)
            }
        }
    }
}
