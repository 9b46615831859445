/*
 * Draws a horizontally scrollable grouped bar chart. Each group shows two gradient pillars side by
 * side with its name beneath, over nine horizontal grid lines labelled on a left value column.
 * setData computes the total content width and the value step per grid line. onMeasure derives the
 * plot height, and onDraw combines the two. If there is no data or the view has no size, a centred
 * placeholder text is drawn instead. Dragging moves scrollX within [0, programWidth - width], and
 * a release fast enough starts a Scroller fling that computeScroll advances. The value column is
 * painted at the current scrollX after the bars, so it stays fixed while the bars slide under it.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.entity.BarEntity;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class TwoBarChart extends View {
    //无数据提示文字
    private final String tipStr = "暂无数据可显示";
    private int pillarWidth;//支柱的宽度
    private int lineWidth;//X Y轴的线的宽度
    private int lineColor;                            //线的颜色
    private int pillarOffsetX;//支柱的水平偏移
    private int groupOffsetX;//一组水平偏移
    private int groupNameColor;//组名文字颜色
    private int groupNameSize;//组名文字大小
    private int valueColor;                            //数值文字颜色
    private int valueSize;                            //数值文字大小
    private int tvOffset;//值水平偏移
    private int tipBottom;//提示文字在Y轴的偏移

    //大小工具类
    private Paint.FontMetrics groupFontMetrics;
    private Paint.FontMetrics valueFontMetrics;
    private Rect rectPillar;//计算柱子大小的宽度
    private int width;                                                                                                    //控件宽度
    private int height;                                                                                                //控件高度
    /**
     * Total content width in pixels, built in setData. Scroll limits compare it with width.
     */
    private int programWidth;
    /**
     * Height in pixels available for bars, set in onMeasure and used to size one grid step.
     */
    private int programHeight;
    private int tipStrWidth;
    /**
     * Created in setData and reused in onDraw as a scratch rectangle, both for text bounds and for
     * the value column background.
     */
    private Rect valueRect;
    private int valueWidth;//Y轴最大值文字的宽度
    //画笔工具类
    private Paint paintLine;      //y轴线画笔
    private Paint paint;      //Y轴值区域背景画笔
    private Paint paintGroup;//组的画笔
    private Paint paintValue;   //值的画笔

    private Paint paint6;//提示文字的画笔

    private GradientDrawable pillarOne;
    private GradientDrawable pillarTwo;

    private Canvas canvas;


    private Scroller scroller; //拖动辅助类
    // 垂直和水平滑动单位像素
    private float downX, downY;
    /**
     * Previous MOVE position; each MOVE scrolls by the difference from it.
     */
    private float lastX, lastY;
    private VelocityTracker velocityTracker;//速度追踪器
    private int minVelocity;  //最小速度
    private int maxVelocity;//允许执行一个fling手势动作的最大速度值

    //Y轴的基数
    private float maxValue;
    /**
     * Value represented by one grid step, rounded up to a whole number. Grid line i is labelled
     * oneValue * i.
     */
    private float oneValue;

    //数据
    private List<BarEntity> data;

    public TwoBarChart(Context context) {
        this(context, null);
    }

    public TwoBarChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The indices passed to the getters below are positions in the R.styleable.TwoBarChart
        // array. The second argument is the default used when the attribute is absent from the
        // layout.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TwoBarChart);
        lineWidth = typedArray.getDimensionPixelSize(4, 2);
        lineColor = typedArray.getColor(3, Color.LTGRAY);
        tvOffset = typedArray.getDimensionPixelSize(7, dp2px(10f));
        groupNameSize = typedArray.getDimensionPixelSize(1, dp2px(11f));
        valueSize = typedArray.getDimensionPixelSize(9, dp2px(11f));
        groupNameColor = typedArray.getColor(0, Color.BLACK);
        valueColor = typedArray.getColor(8, Color.LTGRAY);
        pillarOffsetX = typedArray.getDimensionPixelSize(5, dp2px(5f));
        groupOffsetX = typedArray.getDimensionPixelSize(2, dp2px(30f));
        pillarWidth = typedArray.getDimensionPixelSize(6, dp2px(10f));
        // All reads above must happen before this recycle.
        typedArray.recycle();

        pillarOne = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                getResources().getColor(R.color.section_blue), getResources().getColor(R.color.section_blue2)});
        pillarTwo = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                getResources().getColor(R.color.section_pink), getResources().getColor(R.color.section_pink2)});
        pillarOne.setShape(GradientDrawable.RECTANGLE);
        // Half the pillar width gives a fully rounded top, e.g. a 30 px pillar gets a 15 px
        // radius. In the arrays below the first four entries round the top-left and top-right
        // corners and the last four keep the bottom corners square.
        int cornerRadius = pillarWidth / 2;
        pillarOne.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        pillarTwo.setShape(GradientDrawable.RECTANGLE);
        pillarTwo.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});

        // 创建Y轴画笔
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setStyle(Paint.Style.FILL);
        paintLine.setColor(lineColor);
        paintLine.setStrokeWidth(lineWidth);
        // Y轴值区域背景画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // 组名画笔
        paintGroup = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintGroup.setTextSize(groupNameSize);
        paintGroup.setColor(groupNameColor);
        // Cached here; onMeasure and onDraw use the bottom value to shift baselines.
        groupFontMetrics = paintGroup.getFontMetrics();
        // 值画笔
        paintValue = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintValue.setTextSize(valueSize);
        paintValue.setColor(valueColor);
        valueFontMetrics = paintValue.getFontMetrics();

        paint6 = new Paint();
        paint6.setAntiAlias(true);
        paint6.setStyle(Paint.Style.FILL);
        paint6.setColor(Color.LTGRAY);
        paint6.setStrokeWidth(2f);
        paint6.setTextSize(sp2px(getContext(), 18f));
        Rect rect2 = new Rect();
        paint6.getTextBounds(tipStr, 0, tipStr.length(), rect2);
        tipStrWidth = rect2.width();
        // Half the font's bottom extent is added to the centre y in onDraw so the placeholder sits
        // roughly centred vertically.
        tipBottom = (int) (paint6.getFontMetrics().bottom / 2f);


        rectPillar = new Rect();
        scroller = new Scroller(getContext(), new LinearInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Both fling thresholds are already scaled for the screen density.
        minVelocity = configuration.getScaledMinimumFlingVelocity();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
    }


    /**
     * Resets the width and maximum on every call. For null or empty data it only requests a
     * redraw, and onDraw then shows the placeholder.
     */
    public void setData(List<BarEntity> data) {
        this.data = data;
        programWidth = 0;
        maxValue = 0f;
        if (data == null || data.isEmpty()) {
            postInvalidate();
            return;
        }
        for (BarEntity barEntity : data) {
            for (BarEntity.BarChildEntity child : barEntity.getChilds()) {
                if (child.getValue() > maxValue) {
                    maxValue = child.getValue();
                }
                programWidth += pillarWidth + pillarOffsetX;//大柱宽度
            }
            programWidth -= pillarOffsetX;
            programWidth += groupOffsetX;
        }
        maxValue = maxValue / 7F * 8f;
        // Example: a largest value of 100 becomes 114.28571, and 114.28571 / 8 = 14.2857 rounds up
        // to 15, so the top line reads 120. If every value is 0, oneValue is 0 and onDraw draws
        // bars of zero height.
        oneValue = NumericScaleByCeil(String.valueOf(maxValue / 8F), 0);

        valueRect = new Rect();
        // The widest label is assumed to be the scaled maximum with commas. Its width reserves the
        // left column, and that column plus one more group gap is added to the content width.
        String valueStr = StringUtils.addComma(String.valueOf(maxValue));
        paintValue.getTextBounds(valueStr, 0, valueStr.length(), valueRect);
        valueWidth = valueRect.width();
        programWidth += valueWidth + tvOffset + groupOffsetX;

        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();                                // 获取控件宽度
        height = getMeasuredHeight();                                // 获取控件高度
        // Subtracts from the full height the name text size, the axis line width, tvOffset and
        // half the value font's bottom extent.
        programHeight = (int) (height - groupNameSize - lineWidth - tvOffset - (valueFontMetrics.bottom / 2f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        canvas.drawColor(Color.WHITE);
        // Also covers a draw that happens before the first measure has stored a size.
        if (width == 0 || height == 0 || data == null || data.isEmpty()) {
            canvas.drawText(tipStr, (getWidth() - tipStrWidth) / 2, getHeight() / 2 + tipBottom, paint6);
            return;
        }
        int valueOffsetX = valueWidth + tvOffset;
        int scrollX = getScrollX();
        // Baseline of the zero grid line, centred on the axis line's width.
        int staY = height - groupNameSize - tvOffset - lineWidth / 2;
        // Pixels per grid step. For example, programHeight 400 and a font bottom of 4 give (400 -
        // 2) / 8 = 49.
        int oneOffset = (int) ((programHeight - valueFontMetrics.bottom / 2f) / 8f);//Y轴表格列间距
        // Horizontal pitch of one group. onDraw reads exactly children 0 and 1 of each group, so
        // every group needs at least two children.
        int oneOffsetX = pillarWidth * 2 + pillarOffsetX + groupOffsetX;                                                                                            //一组栏重叠后的间距
        int textX;
        //先插入数据，在绘制Y轴,绘制Y轴值后覆盖固定大小的value值

        //插入组值
        for (int i = 0; i < data.size(); i++) {
            // Each name is centred within its group's pitch. Names start half a group gap after
            // the value column, and the baseline sits half the font bottom above the view's lower
            // edge.
            BarEntity barEntity = data.get(i);
            paintGroup.getTextBounds(barEntity.getName(), 0, barEntity.getName().length(), valueRect);
            textX = (oneOffsetX - valueRect.width()) / 2;
            canvas.drawText(barEntity.getName(), i * oneOffsetX + textX + valueWidth + tvOffset + groupOffsetX / 2, height - groupFontMetrics.bottom / 2f, paintGroup);
        }

        //插入大柱
        rectPillar.bottom = height - groupNameSize - tvOffset - lineWidth;
        // Every bar shares this bottom edge, just above the axis line.
        for (int i = 0; i < data.size(); i++) {
            //大柱
            for (int a = 0; a < 2; a++) {
                float value = data.get(i).getChilds().get(a).getValue();
                // Group start plus a * (pillar + gap), then shifted right past the value column
                // and one group gap.
                rectPillar.left = i * oneOffsetX + ((pillarWidth + pillarOffsetX) * a) + valueWidth + tvOffset + groupOffsetX;
                rectPillar.right = rectPillar.left + pillarWidth;                                                                                                                                    //大柱的右边
                // The height is value / oneValue steps times oneOffset. For example, 250 / 100 *
                // 49 gives about 122 px. The zero check avoids dividing by a zero step.
                rectPillar.top = oneValue == 0 ? rectPillar.bottom : (int) (rectPillar.bottom - (value / oneValue) * oneOffset);                                                                                //大柱的顶部
                if (a == 0) {
                    pillarOne.setBounds(rectPillar.left, rectPillar.top, rectPillar.right, rectPillar.bottom);
                    pillarOne.draw(canvas);
                } else {
                    pillarTwo.setBounds(rectPillar.left, rectPillar.top, rectPillar.right, rectPillar.bottom);
                    pillarTwo.draw(canvas);
                }
            }
        }
        //插入Y轴
        valueRect.left = scrollX;
        // The column background is anchored at scrollX and drawn after the bars, so it covers any
        // bars scrolled beneath it.
        valueRect.right = valueRect.left + valueWidth + tvOffset;
        valueRect.bottom = height;
        valueRect.top = 0;
        canvas.drawRect(valueRect, paint);
        // Draws nine lines for steps 0 to 8. Each line runs from the column edge to the right edge
        // of the visible area, both offset by scrollX.
        for (int i = 0; i < 9; i++) {
            float y = staY - i * oneOffset;
            //画线
            canvas.drawLine(valueOffsetX + scrollX, y, width + scrollX, y, paintLine);
            //画值
            String formatValue = StringUtils.getFormatValue(oneValue * i);
            // Labels are right-aligned to the reserved column width and shifted down to centre
            // vertically on their line.
            paintValue.getTextBounds(formatValue, 0, formatValue.length(), valueRect);
            canvas.drawText(formatValue, scrollX + valueWidth - valueRect.width(), y + (valueSize - valueFontMetrics.bottom) / 2f, paintValue);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Scrolling right is possible while content extends past the right edge; scrolling left is
        // possible while scrollX is above 0.
        if (direction > 0) {
            return programWidth - getScrollX() - width > 0;
        } else {
            return getScrollX() > 0;
        }
    }

    //计算X轴偏移量，只要单边偏移
    private int getMaxCanScrollX(int direction) {
        // Remaining scroll distance in the given direction. For example, programWidth 1000, width
        // 600 and scrollX 300 leave 100 px to the right.
        if (direction > 0) {
            return (programWidth - getScrollX() - width) > 0 ? (programWidth - getScrollX() - width) : 0;
        } else if (direction < 0) {
            return getScrollX();
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Created lazily on the first event and recycled after each UP or CANCEL, so it is
        // created again on the next event.
        initVelocityTracker();
        // Every event is fed to the tracker so the velocity at UP reflects the whole gesture.
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                requestFocus();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = event.getX();
                lastY = event.getY();
                downX = lastX;
                downY = lastY;
                // Returning true on DOWN is what keeps MOVE and UP events arriving.
                return true;
            }
            // UP leaves the switch to reach the fling and tap handling below.
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE: {
                int x = (int) (event.getX() - lastX);
                lastX = event.getX();
                //精确地控制X轴的滑动
                if (x > 0 && canScrollHorizontally(-1)) {
                    // A finger moving right scrolls left, clamped to the remaining distance. For
                    // example, x = 50 with scrollX 30 scrolls by -30, landing on 0.
                    scrollBy(-Math.min(getMaxCanScrollX(-1), x), 0);
                } else if (x < 0 && canScrollHorizontally(1)) {
                    scrollBy(Math.min(getMaxCanScrollX(1), -x), 0);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture releases the tracker without starting a fling.
                recycleVelocityTracker();
                clearFocus();
                return true;
            default:
                return true;
        }
        // X轴滑动速度
        velocityTracker.computeCurrentVelocity(1000, maxVelocity);
        // The velocity is measured in pixels per second and capped at maxVelocity. It is negated
        // because a leftward finger movement (negative velocity) must increase scrollX.
        int velocityX = -(int) velocityTracker.getXVelocity();
        fling(velocityX);
        recycleVelocityTracker();
        // An UP at exactly the DOWN coordinates counts as a tap.
        if (event.getX() == downX && event.getY() == downY) {                                                                                //表示当前的执行是点击,获取点击的坐标
            handleOnClick(downX);
        }
        clearFocus();
        return true;
    }

    private void handleOnClick(float v) {

    }

    /**
     * 初始化滑动速度监测
     */
    private void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * 回收滑动速度监测
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void fling(int velocityX) {
        // Below the minimum velocity no fling starts. Above the maximum, the magnitude is clamped
        // with the sign kept, e.g. -9000 with a maximum of 8000 becomes -8000.
        if (Math.abs(velocityX) > minVelocity) {
            if (Math.abs(velocityX) > maxVelocity) {
                velocityX = maxVelocity * velocityX / Math.abs(velocityX);
            }
            // The fling is limited horizontally to [0, programWidth - width] and vertically to 0.
            scroller.fling(getScrollX(), getScrollY(), velocityX, 0, 0, programWidth - width, 0, 0);
        }
    }

    @Override
    public void computeScroll() {
        // Called while drawing. scrollTo triggers another draw, which keeps the fling stepping
        // until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
        }
    }

    private int dp2px(float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 11 dp at density 2.625 is
        // 28.875 + 0.5, giving 29.
        final float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 按向上取整保留指定位数的小数
     *
     * @param f        数值字符串
     * @param newScale 要保留几位小数
     * @return 返回计算结果
     */
    public static float NumericScaleByCeil(String f, int newScale) {
        // ROUND_CEILING rounds toward positive infinity, so "14.2857" gives 15 and "-1.5" gives
        // -1. A string such as "NaN" or "Infinity" makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(f);
        BigDecimal bigDecimal1 = bigDecimal.setScale(newScale, BigDecimal.ROUND_CEILING);
        return bigDecimal1.floatValue();
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font-size preference, so the 18 sp placeholder text
        // follows the system text scale.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}
