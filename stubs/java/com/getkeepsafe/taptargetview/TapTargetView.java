// Stand-in for TapTargetView (com.getkeepsafe.taptargetview): an overlay on the activity's window
// that dims the screen around a target view, draws an outer circle with the target's title and
// description, and reports taps on the target, on the outer circle, and its dismissal.
package com.getkeepsafe.taptargetview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds an overlay over the activity's decor view that, on each draw, dims the screen except a
 * circle around the target view, fills an outer circle sized to hold the title and description,
 * and passes each finger lift to the listener according to its distance from the target's centre.
 * Unlike the library, nothing is animated: the circles appear at full size without expanding or
 * pulsing, and dismiss removes the view at once before calling onTargetDismissed.
 */
public class TapTargetView extends View {

    public static class Listener {
        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }

        public void onOuterCircleClick(TapTargetView view) {
        }

        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
        }
    }

    private final TapTarget target;
    private final Listener listener;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float centerX, centerY, targetRadius, outerRadius;

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        TapTargetView view = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private TapTargetView(Context context, TapTarget target, Listener listener) {
        super(context);
        this.target = target;
        this.listener = listener != null ? listener : new Listener();
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        if (target.drawShadow) setLayerType(LAYER_TYPE_SOFTWARE, null); // shadow layers need it
    }

    public void dismiss(boolean tappedTarget) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        listener.onTargetDismissed(this, tappedTarget);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] here = new int[2];
        int[] there = new int[2];
        getLocationInWindow(here);
        target.view.getLocationInWindow(there);
        centerX = there[0] - here[0] + target.view.getWidth() / 2f;
        centerY = there[1] - here[1] + target.view.getHeight() / 2f;
        targetRadius = (float) Math.hypot(target.view.getWidth(), target.view.getHeight()) / 2 + 8 * density;

        float margin = 24 * density;
        int textWidth = Math.max(1, (int) (getWidth() - 2 * margin));
        textPaint.setTextSize(20 * density);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        StaticLayout title = layout(target.title, textWidth);
        textPaint.setTextSize(16 * density);
        textPaint.setTypeface(Typeface.DEFAULT);
        StaticLayout description = layout(target.description, textWidth);
        float textHeight = title.getHeight() + 8 * density + description.getHeight();
        // the text goes below a target in the upper half of the screen, above one in the lower half
        float textTop = centerY < getHeight() / 2f ? centerY + targetRadius + margin
                : centerY - targetRadius - margin - textHeight;
        float farX = Math.max(Math.abs(margin - centerX), Math.abs(margin + textWidth - centerX));
        float farY = Math.max(Math.abs(textTop - centerY), Math.abs(textTop + textHeight - centerY));
        outerRadius = (float) Math.hypot(farX, farY) + margin;

        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dim.addCircle(centerX, centerY, targetRadius, Path.Direction.CW);
        paint.setColor(0x99000000);
        canvas.drawPath(dim, paint);

        Path outer = new Path();
        outer.setFillType(Path.FillType.EVEN_ODD);
        outer.addCircle(centerX, centerY, outerRadius, Path.Direction.CW);
        outer.addCircle(centerX, centerY, targetRadius, Path.Direction.CW);
        paint.setColor(0xE63F51B5);
        if (target.drawShadow) paint.setShadowLayer(8 * density, 0, 4 * density, 0x80000000);
        canvas.drawPath(outer, paint);
        paint.clearShadowLayer();
        if (target.tintTarget) {
            paint.setColor(0x55FFFFFF);
            canvas.drawCircle(centerX, centerY, targetRadius, paint);
        }

        canvas.save();
        canvas.translate(margin, textTop);
        title.draw(canvas);
        canvas.translate(0, title.getHeight() + 8 * density);
        description.draw(canvas);
        canvas.restore();
    }

    @SuppressWarnings("deprecation") // StaticLayout.Builder is API 23+, the app runs from API 19
    private StaticLayout layout(CharSequence text, int width) {
        return new StaticLayout(text == null ? "" : text, new TextPaint(textPaint), width,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            double distance = Math.hypot(event.getX() - centerX, event.getY() - centerY);
            if (distance <= targetRadius) listener.onTargetClick(this);
            else if (distance <= outerRadius) listener.onOuterCircleClick(this);
            else if (target.cancelable) dismiss(false);
        }
        return true;
    }
}
