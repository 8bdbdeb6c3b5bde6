/*
 * Draws a ring-shaped progress indicator: a full-circle track, a progress arc that starts at the
 * top and sweeps clockwise, and the progress as a whole-number percentage centered inside.
 * progress is read as a percentage, where 100 fills the ring. setProgressWithAnimation runs the
 * shared ValueAnimator from 0 to the target over 750 ms, and that animator's update listener is
 * given this view.
 */
package russian.english.translator.ui.other;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

import ui.animation.AnimationUpdateHandler;

import free_translator.frzh.R;

public final class CircularProgressView extends View {
    public static final int NONE = 0;
    /**
     * Percent value read by onDraw; e.g. 25 sweeps 90 degrees.
     */
    public float progress;
    public final Paint progressPaint;
    public final Paint trackPaint;
    public final Paint textPaint;
    public final RectF bounds;
    public final ValueAnimator animator;

    public CircularProgressView( Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        int progressColor = context.getColor(R.color.blue_500);
        int trackColor = context.getColor(R.color.blue_100);

        // Anti-aliasing gives smooth arc edges.
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.bounds = new RectF();

        // This range is replaced by each call to setProgressWithAnimation.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 100f);
        animator.setDuration(750L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new AnimationUpdateHandler(1, this));
        this.animator = animator;


        this.progressPaint.setColor(progressColor);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setStrokeWidth(20.0f);

        this.trackPaint.setColor(trackColor);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint.setStrokeWidth(20.0f);

        this.textPaint.setColor(progressColor);
        this.textPaint.setTextSize(60.0f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }



    @Override
    public final void onDraw( Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // At density 3 this gives 48 px on each side.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics());
        RectF rectF = this.bounds;
        // The inset keeps the 20 px strokes inside the view, because half of each stroke lies
        // outside the arc's rectangle.
        rectF.set(padding, padding, width - padding, height - padding);

        canvas.drawArc(rectF, 0.0f, 360.0f, false, this.trackPaint);
        // Sweep is progress / 100 * 360 starting at -90 degrees (12 o'clock); e.g. progress 25
        // gives a 90-degree arc ending at 3 o'clock.
        canvas.drawArc(rectF, -90.0f, (this.progress / 100) * 360, false, progressPaint);

        // The int cast truncates, so 42.7 is shown as "42%".
        String text = (int) this.progress + "%";
        // ascent is negative, so subtracting half of ascent + descent moves the baseline down far
        // enough to center the glyphs vertically.
        canvas.drawText(text, width / 2, height / 2 - ((this.textPaint.ascent() + this.textPaint.descent()) / 2), this.textPaint);
    }

    public final void setProgressWithAnimation( float  to) {
        // Each animation starts from 0, not from the current progress.
        float[] from = { 0f,  to };
        ValueAnimator animator = this.animator;
        animator.setFloatValues(from);
        animator.start();
    }


}
