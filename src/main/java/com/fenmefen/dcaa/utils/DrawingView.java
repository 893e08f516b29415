/*
 * Lets the user draw with a finger. The stroke in progress lives in path and is drawn on top each
 * frame. When the finger lifts, the stroke is painted into an off-screen bitmap, which onDraw
 * draws first. The bitmap and its canvas are only created in onSizeChanged, so touches before the
 * first layout are refused.
 */
package com.fenmefen.dcaa.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger drawing surface: each stroke is drawn as a path and then kept on a bitmap the size of the
 * view. The background stays visible below the strokes. Disabled views ignore touches.
 */
public class DrawingView extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint();
    private final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    private Bitmap bitmap;
    private Canvas canvas;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        // Stroke width is 8 dp turned into pixels; on a screen with density 3.0 that is 24 px.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Sets the stroke colour from a string such as "#FF000000" (Color.parseColor format).
     */
    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap rejects a zero or negative size, so an empty size keeps the current bitmap
        // instead.
        if (w <= 0 || h <= 0) return;
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // Earlier strokes are copied to the top-left corner of the new bitmap; when the view
        // shrinks, the parts outside the new size are lost.
        if (old != null) canvas.drawBitmap(old, 0, 0, bitmapPaint);
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) c.drawBitmap(bitmap, 0, 0, bitmapPaint);
        c.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled or before any bitmap exists lets the gesture go to other
        // views.
        if (!isEnabled() || canvas == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // Painting into the bitmap before resetting path keeps the finished stroke once
                // path is emptied.
                canvas.drawPath(path, paint);
                path.reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the unfinished stroke without saving it to the bitmap.
                path.reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
