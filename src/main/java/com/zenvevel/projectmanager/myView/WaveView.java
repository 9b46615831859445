/*
 * Each draw clips to the inner shape sized from the view's smaller side and fills two waves from
 * buildWave, the back one a quarter period ahead. The text is drawn twice: first in the opaque
 * front colour, then in white clipped to the front wave, so the part under water reads white.
 * Border and ring are stroked last. Setters only store their value and invalidate, so an animator
 * just keeps setting the two ratios.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water-level gauge: two sine waves (behind and front colour) filled up to waterLevelRatio inside
 * a circle or square, with an optional border and outer ring. The percent text sits in the middle
 * (white where the water covers it) with an optional label below. WaveHelper animates it.
 */
public class WaveView extends View {

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private ShapeType shapeType = ShapeType.CIRCLE;
    private int borderWidth;
    private int borderColor = Color.TRANSPARENT;
    private boolean outRing = true;
    private int behindWaveColor = 0x281E88E5;
    private int frontWaveColor = 0x3C1E88E5;
    /**
     * Fraction of the inner side the water fills: 0.5 puts the wave's mid line on the centre and 0
     * on the bottom edge.
     */
    private float waterLevelRatio;
    private float waveShiftRatio;
    private String percentText = "";
    private String label = "";

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBorder(int width, int color) {
        borderWidth = width;
        borderColor = color;
        invalidate();
    }

    public void setOutRing(boolean outRing) {
        this.outRing = outRing;
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        this.behindWaveColor = behindWaveColor;
        this.frontWaveColor = frontWaveColor;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setPercentText(String percentText, String label) {
        this.percentText = percentText;
        this.label = label;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A 200 px view with a 4 px border and the ring gives ring 10 and inner 100 - 4 - 10 = 86.
        float ring = outRing ? size / 20 : 0;
        float inner = size / 2 - borderWidth - ring;
        clip.reset();
        if (shapeType == ShapeType.CIRCLE) {
            clip.addCircle(cx, cy, inner, Path.Direction.CW);
        } else {
            clip.addRect(cx - inner, cy - inner, cx + inner, cy + inner, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        paint.setStyle(Paint.Style.FILL);
        buildWave(cx - inner, cy + inner, inner * 2, waveShiftRatio + 0.25f);
        paint.setColor(behindWaveColor);
        canvas.drawPath(wave, paint);
        buildWave(cx - inner, cy + inner, inner * 2, waveShiftRatio);
        paint.setColor(frontWaveColor);
        canvas.drawPath(wave, paint);
        canvas.restore();

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(inner / 3);
        // OR-ing in full alpha keeps the front colour's RGB but makes the text opaque over the
        // translucent water.
        paint.setColor(frontWaveColor | 0xFF000000);
        canvas.drawText(percentText, cx, cy, paint);
        paint.setTextSize(inner / 5);
        canvas.drawText(label, cx, cy + inner / 3, paint);
        // wave still holds the front wave from the second buildWave call, so the white copy shows
        // only where the text is under the front water. The label goes first while the size is
        // still inner / 5.
        canvas.save();
        canvas.clipPath(wave);
        paint.setColor(Color.WHITE);
        canvas.drawText(label, cx, cy + inner / 3, paint);
        paint.setTextSize(inner / 3);
        canvas.drawText(percentText, cx, cy, paint);
        canvas.restore();

        paint.setStyle(Paint.Style.STROKE);
        if (borderWidth > 0) {
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            // A stroke spreads half its width to each side, so this radius ends the border exactly
            // on the view's edge.
            drawShape(canvas, cx, cy, size / 2 - borderWidth / 2f);
        }
        if (outRing) {
            // Continuing the example, a 5 px stroke at radius 91 covers 88.5 to 93.5, leaving gaps
            // to the water and to the border.
            paint.setStrokeWidth(ring / 2);
            paint.setColor(behindWaveColor);
            drawShape(canvas, cx, cy, inner + ring / 2);
        }
    }

    /**
     * Closed fill from the bottom-left corner, up along one full sine period across width, then
     * down the right edge. The amplitude is width / 25 (about 6.9 px for width 172), and the sine
     * is sampled every 4 px.
     */
    private void buildWave(float left, float bottom, float width, float shift) {
        float top = bottom - width * waterLevelRatio;
        float amplitude = width / 25;
        wave.reset();
        wave.moveTo(left, bottom);
        for (float x = 0; x <= width; x += 4) {
            wave.lineTo(left + x, top + amplitude * (float) Math.sin(2 * Math.PI * (x / width + shift)));
        }
        wave.lineTo(left + width, bottom);
        wave.close();
    }

    private void drawShape(Canvas canvas, float cx, float cy, float r) {
        if (shapeType == ShapeType.CIRCLE) {
            canvas.drawCircle(cx, cy, r, paint);
        } else {
            canvas.drawRect(cx - r, cy - r, cx + r, cy + r, paint);
        }
    }
}
