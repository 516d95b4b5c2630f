/*
 * Wraps every background set through setBackgroundDrawable in a single-layer drawable that
 * recolours itself by view state. It is darkened while enabled and pressed, partly transparent
 * while disabled, and unchanged otherwise.
 */
package com.raltazo.robot.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AutoBgImageView extends ImageView {
    public AutoBgImageView(Context context) {
        super(context);
    }

    public AutoBgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoBgImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 重写实现背景Drawable变色
    @Override
    public void setBackgroundDrawable(Drawable d) {
        super.setBackgroundDrawable(d == null ? null : new SAutoBgButtonBackgroundDrawable(d));
    }

    // 自动替换背景色类
    protected class SAutoBgButtonBackgroundDrawable extends LayerDrawable {
        // 按压时的颜色（正常时为透明色）
        protected ColorFilter _pressedFilter = new LightingColorFilter(Color.LTGRAY, 1);
        /**
         * Alpha out of 255 used while disabled, about 70% opacity.
         */
        protected int _disabledAlpha = 180;

        public SAutoBgButtonBackgroundDrawable(Drawable d) {
            super(new Drawable[]{d});
        }

        /**
         * Returning true makes the view pass its state changes to onStateChange.
         */
        @Override
        public boolean isStateful() {
            return true;
        }

        @Override
        protected boolean onStateChange(int[] states) {
            boolean enabled = false;
            boolean pressed = false;
            for (int state : states) {
                if (state == android.R.attr.state_enabled) {
                    enabled = true;
                } else if (state == android.R.attr.state_pressed) {
                    pressed = true;
                }
            }
            // mutate keeps the filter and alpha from spreading to other drawables sharing the same
            // state. Alpha is reset to 255 each time, so leaving the disabled state restores full
            // opacity. When pressed, LTGRAY scales each channel by 0xCC/0xFF, so white 255 becomes
            // 204, and 1 is added to blue.
            mutate();
            setAlpha(255);
            if (enabled && pressed) {
                setColorFilter(_pressedFilter);
            } else if (!enabled) {
                setColorFilter(null);
                setAlpha(_disabledAlpha);
            } else {
                setColorFilter(null);
            }
            invalidateSelf();
            return super.onStateChange(states);
        }
    }
}
