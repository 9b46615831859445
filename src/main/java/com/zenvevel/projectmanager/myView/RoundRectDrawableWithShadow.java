/*
 * Each draw works out the card rectangle from the bounds and paints the shadow as four
 * quarter-circle corners with radial gradients and four edge strips with linear gradients. It then
 * paints the card body over them. The body colour comes from the background ColorStateList for the
 * current drawable state, so state changes trigger a redraw. setAlpha scales both body and shadow,
 * and replacing a shadow colour also redraws.
 */
package com.zenvevel.projectmanager.myView;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Card background: a rounded rectangle filled with the background colour, inset by shadowSize on
 * every side, and a soft shadow fading from the start colour to the end colour around it.
 */
public class RoundRectDrawableWithShadow extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF cardBounds = new RectF();
    private final ColorStateList background;
    private final float radius;
    private final float shadowSize;
    private int shadowStartColor = 0x37000000;
    private int shadowEndColor = 0x03000000;
    /**
     * Last alpha passed to setAlpha; draw multiplies it into the body colour's own alpha.
     */
    private int bodyAlpha = 255;

    public RoundRectDrawableWithShadow(Resources resources, ColorStateList background, float radius, float shadowSize) {
        this.background = background;
        this.radius = radius;
        this.shadowSize = shadowSize;
    }

    public void setShadowStartColor(int color) {
        shadowStartColor = color;
        invalidateSelf();
    }

    public void setShadowEndColor(int color) {
        shadowEndColor = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The card sits shadowSize inside the bounds on every side, leaving that band for the
        // shadow.
        cardBounds.set(b.left + shadowSize, b.top + shadowSize, b.right - shadowSize, b.bottom - shadowSize);
        // Corner shadows are centred on the centres of the card's rounded corners and reach
        // shadowSize past the curve; for example, radius 8 and shadowSize 4 give an outer radius
        // of 12.
        float outer = radius + shadowSize;
        float left = cardBounds.left + radius;
        float right = cardBounds.right - radius;
        float top = cardBounds.top + radius;
        float bottom = cardBounds.bottom - radius;
        // Start angles 180, 270, 0 and 90 give the top-left, top-right, bottom-right and
        // bottom-left quarters, because drawArc measures clockwise from the positive x axis.
        drawCorner(canvas, left, top, 180, outer);
        drawCorner(canvas, right, top, 270, outer);
        drawCorner(canvas, right, bottom, 0, outer);
        drawCorner(canvas, left, bottom, 90, outer);
        // The top, bottom, left and right strips run between the corner centres, outside the card
        // edge, each with its gradient going from the card edge outward.
        drawEdge(canvas, left, cardBounds.top - shadowSize, right, cardBounds.top, left, cardBounds.top, left, cardBounds.top - shadowSize);
        drawEdge(canvas, left, cardBounds.bottom, right, cardBounds.bottom + shadowSize, left, cardBounds.bottom, left, cardBounds.bottom + shadowSize);
        drawEdge(canvas, cardBounds.left - shadowSize, top, cardBounds.left, bottom, cardBounds.left, top, cardBounds.left - shadowSize, top);
        drawEdge(canvas, cardBounds.right, top, cardBounds.right + shadowSize, bottom, cardBounds.right, top, cardBounds.right + shadowSize, top);
        // Shadows are drawn first so the body, painted last, covers the corner wedges that reach
        // inside the card.
        int color = background.getColorForState(getState(), background.getDefaultColor());
        paint.setColor(color);
        // Example: a colour with alpha 128 combined with setAlpha(128) is drawn with alpha 64.
        paint.setAlpha(Color.alpha(color) * bodyAlpha / 255);
        canvas.drawRoundRect(cardBounds, radius, radius, paint);
    }

    private void drawCorner(Canvas canvas, float cx, float cy, float startAngle, float outer) {
        if (outer <= 0) {
            return;
        }
        // The start colour holds from the centre to radius/outer, the part under the body, then
        // fades to the end colour at the outer edge; with radius 8 and outer 12 the fade begins at
        // about 0.67.
        shadowPaint.setShader(new RadialGradient(cx, cy, outer, new int[]{shadowStartColor, shadowStartColor, shadowEndColor},
                new float[]{0f, radius / outer, 1f}, Shader.TileMode.CLAMP));
        canvas.drawArc(new RectF(cx - outer, cy - outer, cx + outer, cy + outer), startAngle, 90, true, shadowPaint);
    }

    private void drawEdge(Canvas canvas, float l, float t, float r, float bm, float x0, float y0, float x1, float y1) {
        // With no shadow band there are no strips, while the corners still draw as long as the
        // radius alone is positive.
        if (shadowSize <= 0) {
            return;
        }
        shadowPaint.setShader(new LinearGradient(x0, y0, x1, y1, shadowStartColor, shadowEndColor, Shader.TileMode.CLAMP));
        canvas.drawRect(l, t, r, bm, shadowPaint);
    }

    @Override
    public boolean isStateful() {
        // The drawable is stateful only when the colour list is, so views pass state changes to it
        // only in that case.
        return background.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Returning true after invalidating makes the next draw pick the colour for the new state.
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        bodyAlpha = alpha;
        paint.setAlpha(alpha);
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The result is always translucent, because the shadow is partly transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
