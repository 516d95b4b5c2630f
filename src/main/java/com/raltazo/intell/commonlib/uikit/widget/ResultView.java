/*
 * Draws a ring and a tick in the centred square whose side is the smaller of the view's width and
 * height, scaling the stroke width to that side.
 */
package com.raltazo.intell.commonlib.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A success mark: a green ring with a tick in it, sized to the view.
 */
public class ResultView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#43A047"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200 by 160 view, size is 160, the stroke is 10 and the ring's radius is 70.
        float size = Math.min(getWidth(), getHeight());
        paint.setStrokeWidth(size / 16);
        // Inset by one stroke width. The stroke is centred on the radius, so its outer edge
        // reaches 75 of the 80 available.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2 - size / 16, paint);
        // Offsets of the square: 20 and 0 in the 200 by 160 example.
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        // The path is reused across draws, so it must be cleared first or old segments would pile
        // up.
        tick.reset();
        tick.moveTo(left + size * 0.28f, top + size * 0.52f);
        tick.lineTo(left + size * 0.44f, top + size * 0.68f);
        tick.lineTo(left + size * 0.72f, top + size * 0.36f);
        canvas.drawPath(tick, paint);
    }
}
