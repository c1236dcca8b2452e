package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.R;

import java.util.List;

/**
 * Two-thumb range bar over a list of labels. Balls move in pixels along a track from SIDE_MARGIN +
 * ballRadius to viewWidth - ballRadius - SIDE_MARGIN. On release the moved ball snaps to a label
 * step, and the listener receives the left and right label indexes.
 */
public class DoubleSlideSeekBar extends View {

    // 轨迹的粗细，也用作球阴影的半径
    private static final int RANGE_THICKNESS = 5;
    // X轴两边边距
    private static final int SIDE_MARGIN = 50;
    // 高度
    private static final int DEFAULT_HEIGHT_DP = 80;
    // 刻度标签的X轴的基准线在控件高度中所占的比例
    private static final float DEFAULT_BASELINE_RATIO = 11.0f / 15.0f;
    // 圆球的Y轴中心在控件高度中所占的比例
    private static final float BALL_Y_RATIO = 2.0f / 7.0f;
    // 控件高度的单位
    private static final int COMPLEX_UNIT_DIP = 1;

    // 控件宽度，高度
    private int viewWidth;
    private int viewHeight;

    // 左右两个球的X轴的中心位置，Y轴的中心位置，半径
    private int leftBallX;
    private int rightBallX;
    private int ballCenterY;
    private int ballRadius;

    // 刻度标签的Y轴的基准线位置
    private int labelY;

    // 左球颜色
    private int leftBallColor;
    // 选中范围和右球颜色
    private int rangeColor;
    // 滑动范围颜色
    private int trackColor;
    // 球的阴影颜色
    private int ballShadowColor;
    // 刻度标签颜色
    private int labelColor;

    // 刻度文字大小
    private int labelTextSize;

    // 刻度标签
    private List<String> labels;

    // 画笔
    private Paint labelPaint;
    private Paint trackPaint;
    private Paint leftBallPaint;
    // 阴影
    private Paint ballShadowPaint;
    private Paint rangePaint;
    private Paint rightBallPaint;

    // 滑动范围
    private RectF trackRect;
    // 选中范围
    private RectF rangeRect;

    // 被选中的球
    private int activeBall;
    // 按下时X轴坐标位置
    private int downX;

    private OnDragFinishedListener dragListener;

    // 左右刻度索引
    private int leftIndex;
    private int rightIndex;

    // 刻度数量
    private int presetCount;

    /**
     * Set only by setLeftRightSeekBallX and read only in onSizeChanged, so a preset range takes
     * effect at the next size change, not immediately.
     */
    private boolean hasPresetRange = false;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.DoubleSlideSeekBar, defStyleAttr, R.style.def_double_slide);
        // getIndex returns positions within R.styleable.DoubleSlideSeekBar, so the case numbers
        // below follow the order of attributes declared there. Reordering the styleable changes
        // which colour each case reads.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0://左球颜色
                    leftBallColor = typedArray.getColor(
                            attr, Color.BLACK);
                    break;
                case 1://阴影颜色
                    ballShadowColor = typedArray.getColor(
                            attr, Color.BLACK);
                    break;
                case 2://轨迹颜色
                    trackColor = typedArray.getColor(
                            attr, Color.BLACK);
                    break;
                case 3://x轴颜色
                    rangeColor = typedArray.getColor(
                            attr, Color.BLACK);
                    break;
                case 4://刻度文字的颜色
                    labelColor = typedArray.getColor(
                            attr, Color.BLACK);
                    break;
                case 5://刻度文字的大小
                    labelTextSize = typedArray.getDimensionPixelSize(
                            attr, 0);
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
        // Paints are built from the colours just read, so this must run after the attribute loop.
        initPaints();
    }

    /**
     * The left ball is the active one until the first touch. The right ball and the selected range
     * share rangeColor. The shadow layer radius reuses RANGE_THICKNESS with a 2px offset.
     */
    private void initPaints() {
        // 正在操作 98：右球 99：左球
        activeBall = BallType.LEFT_BALL;
        // 刻度标签初始化画笔
        labelPaint = createPaint(labelColor, labelTextSize, Paint.Style.FILL, 0);
        // 轨迹画笔
        trackPaint = createPaint(trackColor, 0, Paint.Style.FILL, 0);
        //左球画笔
        leftBallPaint = createPaint(leftBallColor, 0, Paint.Style.FILL, 0);
        //x轴画笔
        rangePaint = createPaint(rangeColor, 0, Paint.Style.FILL, 0);
        //右球画笔
        rightBallPaint = createPaint(rangeColor, 0, Paint.Style.FILL, 0);
        //阴影画笔
        ballShadowPaint = createPaint(ballShadowColor, 0, Paint.Style.FILL, 0);
        //设置阴影
        ballShadowPaint.setShadowLayer(RANGE_THICKNESS, 2, 2, ballShadowColor);
    }

    /**
     * 这里初始化左右两个球，轨迹和选中范围的大小
     * Called during layout when the size of this view has changed. If
     * you were just added to the view hierarchy, you're called with the old
     * values of 0.
     *
     * @param width  Current width of this view.
     * @param height Current height of this view.
     * @param oldw   Old width of this view.
     * @param oldh   Old height of this view.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        // Everything here is recomputed from the new size. For a 240px height: track top = 240 *
        // 2/7 ≈ 68.6, ball centre ≈ 68.6 + 2.5 → 71, label baseline = 240 * 11/15 = 176.
        super.onSizeChanged(width, height, oldw, oldh);
        //设置高和宽
        viewHeight = height;
        viewWidth = width;
        //小球半径
        ballRadius = 30;
        //轨迹的高度加从中心向下偏移轨迹粗细的一半
        ballCenterY = (int) (viewHeight * BALL_Y_RATIO + RANGE_THICKNESS / 2.0f);
        //刻度文字距离顶部的距离=控件高度*11/15
        labelY = (int) (viewHeight * DEFAULT_BASELINE_RATIO);
        // With a preset range the left ball sits leftIndex steps from the track start, and the
        // right ball (presetCount - rightIndex) steps from the track end. For width 1000 and count
        // 4: step = 840 / 4 = 210, leftIndex 1 gives 80 + 210 = 290, and rightIndex 3 gives 920 -
        // 210 = 710.
        if (hasPresetRange) {
            //left = 小球半径+左边距+文字宽*left值
            leftBallX = ballRadius + SIDE_MARGIN + stepWidth(presetCount) * leftIndex;
            //right = view宽-小球半径-左边距-文字宽*文字数减right值
            rightBallX = viewWidth - ballRadius - SIDE_MARGIN - stepWidth(presetCount) * (presetCount - rightIndex);
        } else {
            //left = 小球半径+左边距
            leftBallX = ballRadius + SIDE_MARGIN;
            //right = view宽-小球半径-左边距
            rightBallX = viewWidth - ballRadius - SIDE_MARGIN;
        }
        //轨迹Rect
        trackRect = new RectF(SIDE_MARGIN + ballRadius, viewHeight * BALL_Y_RATIO,
                viewWidth - ballRadius - SIDE_MARGIN, viewHeight * BALL_Y_RATIO + RANGE_THICKNESS);
        //选中范围Rect
        rangeRect = new RectF(leftBallX, viewHeight * BALL_Y_RATIO,
                rightBallX, viewHeight * BALL_Y_RATIO + RANGE_THICKNESS);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mode 0 is UNSPECIFIED. With AT_MOST or UNSPECIFIED the height is forced to exactly 80dp;
        // an EXACTLY height from the parent is kept. Width is left to the default measurement.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST || MeasureSpec.getMode(heightMeasureSpec) == 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP,
                    getContext().getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order sets stacking: labels and track first, the selected range over the track,
        // then both balls on top.
        drawLabels(canvas);
        drawTrack(canvas);
        drawRange(canvas);
        drawLeftBall(canvas);
        drawRightBall(canvas);
    }

    /**
     * 绘制刻度标签
     *
     * @param canvas
     */
    private void drawLabels(Canvas canvas) {
        // No labels means nothing to draw. Otherwise at least two labels are needed, because the
        // step divides by count - 1.
        if (labels == null) {
            return;
        }
        int count = labels.size();
        int step = stepWidth(count - 1);
        for (int i = 0; i < count; i++) {
            String label = labels.get(i);
            canvas.drawText(label, i * step + SIDE_MARGIN - rangePaint.measureText(label) / 2 - 10, labelY, labelPaint);
        }
    }

    /**
     * 处理滑动事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            //当用户把手指放在屏幕上 View中就会收到这个Action
            case MotionEvent.ACTION_DOWN:
                // A press moves the nearer ball straight to the finger; closestBall gives ties to
                // the left ball.
                downX = (int) event.getX();
                activeBall = closestBall(downX);
                if (BallType.LEFT_BALL == activeBall) {
                    leftBallX = downX;
                } else if (BallType.RIGHT_BALL == activeBall) {
                    rightBallX = downX;
                }
                //设置范围
                rangeRect = new RectF(
                        leftBallX, viewHeight * BALL_Y_RATIO,
                        rightBallX, viewHeight * BALL_Y_RATIO + RANGE_THICKNESS);
                break;
            //当用户需要拖动的时候，View中收到这个事件
            case MotionEvent.ACTION_MOVE:
                int newX = (int) event.getX();
                // When both balls overlap, the drag direction from the press point picks the ball:
                // rightward moves the right ball, otherwise the left.
                if (leftBallX == rightBallX) {
                    if (newX - downX > 0) {
                        activeBall = BallType.RIGHT_BALL;
                        rightBallX = newX;
                    } else {
                        activeBall = BallType.LEFT_BALL;
                        leftBallX = newX;
                    }
                } else {
                    if (BallType.LEFT_BALL == activeBall) {
                        // A ball that has reached or passed the other is held at the other's
                        // position for this event; the gap clamp below then pushes it back one
                        // step.
                        leftBallX = leftBallX - rightBallX >= 0 ? rightBallX : newX;
                    } else if (BallType.RIGHT_BALL == activeBall) {
                        rightBallX = rightBallX - leftBallX <= 0 ? leftBallX : newX;
                    }
                }
                rangeRect = new RectF(leftBallX, viewHeight * BALL_Y_RATIO,
                        rightBallX, viewHeight * BALL_Y_RATIO + RANGE_THICKNESS);

                break;
            //当用户需要放手的时候，View中收到这个事件
            case MotionEvent.ACTION_UP:
                if (BallType.LEFT_BALL == activeBall) {
                    // Within one step of the other ball the index comes from the ball position,
                    // otherwise from the release point. With track start 80, step 210 and x 450,
                    // indexAt gives 1.
                    if (leftBallX >= rightBallX - stepWidth(labels.size() - 1)) {
                        leftIndex = indexAt(leftBallX);
                    } else {
                        leftIndex = indexAt((int) event.getX());
                    }
                    // While left stays below right, it snaps to the track start plus the release
                    // distance from the track start rounded down to a step: x 450 with step 210
                    // gives 80 + 210 = 290. Otherwise it is set onto the right ball.
                    leftBallX = leftBallX - rightBallX < 0 ? SIDE_MARGIN + ballRadius + snapToStep((int) event.getX()) : rightBallX;
                } else if (BallType.RIGHT_BALL == activeBall) {
                    if (rightBallX <= leftBallX + stepWidth(labels.size() - 1)) {
                        rightIndex = indexAt(rightBallX);
                    } else {
                        rightIndex = indexAt((int) event.getX());
                    }
                    rightBallX = rightBallX - leftBallX > 0 ? SIDE_MARGIN + ballRadius + snapToStep((int) event.getX()) : leftBallX;
                }
                // Reported on every release, even when the indexes did not change.
                if (dragListener != null) {
                    dragListener.dragFinished(leftIndex, rightIndex);
                }
                break;
            default:
                break;
        }
        // Runs for every event. The ball is first kept at least one step from the other, then held
        // inside the track, so the track bounds win when both apply; with width 1000 both balls
        // stay within 80..920. Labels must be set through setData before any touch, since
        // labels.size() is read without a null check.
        if (BallType.LEFT_BALL == activeBall) {
            if (leftBallX >= rightBallX - stepWidth(labels.size() - 1)) {
                leftBallX = rightBallX - stepWidth(labels.size() - 1);
            }
            if (leftBallX < SIDE_MARGIN + ballRadius) {
                leftBallX = SIDE_MARGIN + ballRadius;
            }
            if (leftBallX > viewWidth - ballRadius - SIDE_MARGIN) {
                leftBallX = viewWidth - ballRadius - SIDE_MARGIN;
            }
        } else if (BallType.RIGHT_BALL == activeBall) {
            if (rightBallX <= leftBallX + stepWidth(labels.size() - 1)) {
                rightBallX = leftBallX + stepWidth(labels.size() - 1);
            }
            if (rightBallX < SIDE_MARGIN + ballRadius) {
                rightBallX = SIDE_MARGIN + ballRadius;
            }
            if (rightBallX > viewWidth - ballRadius - SIDE_MARGIN) {
                rightBallX = viewWidth - ballRadius - SIDE_MARGIN;
            }
        }
        // 设置范围
        rangeRect = new RectF(leftBallX, viewHeight * BALL_Y_RATIO,
                rightBallX, viewHeight * BALL_Y_RATIO + RANGE_THICKNESS);
        //刷新图形 ondraw()
        invalidate();
        return true;
    }

    /**
     * 画范围
     *
     * @param canvas
     */
    private void drawRange(Canvas canvas) {
        canvas.drawRect(rangeRect, rangePaint);
    }

    /**
     * 画右球
     *
     * @param canvas
     */
    private void drawRightBall(Canvas canvas) {
        // Shadows from setShadowLayer on shapes need a software layer under hardware acceleration.
        // The shadow circle is drawn at full radius and the fill 1px smaller over it, leaving a
        // shadowed rim.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 右球带阴影
        canvas.drawCircle(rightBallX, ballCenterY, ballRadius, ballShadowPaint);
        canvas.drawCircle(rightBallX, ballCenterY, ballRadius - 1, rightBallPaint);
    }

    /**
     * 画左球
     *
     * @param canvas
     */
    private void drawLeftBall(Canvas canvas) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 左球带阴影
        canvas.drawCircle(leftBallX, ballCenterY, ballRadius, ballShadowPaint);
        canvas.drawCircle(leftBallX, ballCenterY, ballRadius - 1, leftBallPaint);
    }

    /**
     * 画轨迹
     *
     * @param canvas
     */
    private void drawTrack(Canvas canvas) {
        canvas.drawRect(trackRect, trackPaint);
    }

    /**
     * 创建画笔
     *
     * @param color
     * @param style
     * @return
     */
    private Paint createPaint(int color, int textSize, Paint.Style style, int strokeWidth) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setDither(true);
        paint.setTextSize(textSize);
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    /**
     * 计算刻度间距：(当前view宽-两边边距-两个小球半径)/刻度间隔数
     *
     * @param labelCount 刻度间隔数
     * @return
     */
    private int stepWidth(int labelCount) {
        // Pixel distance between adjacent labels on the track. For width 1000: (1000 - 100 - 60) /
        // 4 = 210. Integer division truncates, and a labelCount of 0 throws ArithmeticException.
        return (viewWidth - 2 * SIDE_MARGIN - 2 * ballRadius) / labelCount;
    }

    /**
     * 将坐标向下对齐到刻度间距的整数倍
     *
     * @param pos
     * @return
     */
    private int snapToStep(int pos) {
        if (labels == null) {
            return 0;
        }
        int step = stepWidth(labels.size() - 1);
        // Rounds the distance from the track start down to a multiple of step: pos 450 with track
        // start 80 and step 210 gives 210. Null labels give 0.
        return step * ((pos - SIDE_MARGIN - ballRadius) / step);
    }

    /**
     * 根据滑动距离换算出当前滑动的index
     *
     * @param x
     * @return
     */
    private int indexAt(int x) {
        if (labels == null) {
            return 0;
        }
        int step = stepWidth(labels.size() - 1);
        // Measured from the track start; integer division rounds down; null labels give index 0.
        // A release in the side margins, past either end of the track, gives the end label.
        return Math.max(0, Math.min(labels.size() - 1, (x - SIDE_MARGIN - ballRadius) / step));
    }


    /**
     * 数据
     *
     * @param labels
     */
    public void setData(List<String> labels, OnDragFinishedListener dragListener) {
        this.dragListener = dragListener;
        this.labels = labels;
        leftIndex = 0;
        // rightIndex is set to the last label only for a non-empty list; otherwise it keeps its
        // previous value. Ball positions are not moved and no redraw is requested here.
        if (labels != null && labels.size() != 0) {
            rightIndex = labels.size() - 1;
        }
    }

    private static class BallType {
        /**
         * Distinct markers stored in activeBall.
         */
        private static final int RIGHT_BALL = 98;
        private static final int LEFT_BALL = 99;
    }

    /**
     * 滚动完成
     */
    public interface OnDragFinishedListener {
        void dragFinished(int leftValue, int rightValue);
    }

    /**
     * 获取点击X轴判断那个球与坐标更近
     *
     * @param x 左球X轴位置 - 横坐标距离 - 右球X轴位置 - 横坐标距离 大于0则选中右球，反之左球
     * @return 98：右球 99：左球
     */
    private int closestBall(int x) {
        // Picks the right ball only when it is strictly nearer to x; equal distances pick the
        // left.
        return (Math.abs(leftBallX - x) - Math.abs(rightBallX - x)) > 0 ? BallType.RIGHT_BALL : BallType.LEFT_BALL;
    }

    /**
     * Called when the visibility of the window containing the view has
     * changed.
     *
     * @param visibility The new visibility of the window.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Redraws whenever the window is shown or hidden.
        invalidate();
    }

    /**
     * 设置X轴坐标
     *
     * @param left
     * @param right
     */
    public void setLeftRightSeekBallX(int left, int right, int count) {
        // Only stores the values; they are applied in the next onSizeChanged, so call this before
        // the view is laid out. count is the number of steps the track is split into, and the
        // right ball sits count - right steps from the right end.
        hasPresetRange = true;
        leftIndex = left;
        rightIndex = right;
        presetCount = count;
    }
}
