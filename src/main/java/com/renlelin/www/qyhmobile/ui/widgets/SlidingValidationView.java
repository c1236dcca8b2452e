/*
 * Image view that turns its picture into a slide puzzle. createPuzzle runs whenever the image or
 * layout changes: it picks a hole position, builds the piece outline and copies the picture under
 * the hole into pieceBitmap. onDraw then shades the hole and draws the piece at startX plus
 * moveDistance. The caller moves the piece with setUnitMoveDistance, using getAverageDistance to
 * scale a stepped control, and calls testPuzzle on release. puzzleReady gates drawing and testing
 * until a piece has been cut.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * Slide-to-verify puzzle. A piece is cut out of the picture at a random spot and shown at the left
 * edge; the user moves it along (setUnitMoveDistance, usually driven by a SeekBar) and
 * testPuzzle tells the listener whether it was dropped on the hole. A failed try keeps the same
 * puzzle; reSet draws a new one.
 */
public class SlidingValidationView extends AppCompatImageView {

    /**
     * Height of the picture as a part of its width.
     */
    private static final float HEIGHT_RATIO = 0.5f;

    private final Random random = new Random();
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Side in px of the square part of the piece, a quarter of the shorter view side: 75 for a
     * 600x300 view.
     */
    private int pieceSize;
    private int startX;
    private int holeX;
    private int holeY;
    private float moveDistance;
    private Path piecePath;
    private Bitmap pieceBitmap;
    private boolean puzzleReady;

    private onPuzzleListener puzzleListener;

    public SlidingValidationView(Context context) {
        this(context, null);
    }

    public SlidingValidationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingValidationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        holePaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getSuggestedMinimumWidth();
        }
        // The height is always half the width, whatever the height spec asks; when the width is
        // unspecified, the suggested minimum width is used.
        setMeasuredDimension(width, (int) (width * HEIGHT_RATIO));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The image matrix is set up with the new size only after onSizeChanged, so the piece is
        // cut here.
        if (changed || !puzzleReady) {
            createPuzzle();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Both image setters recut the piece at once; before layout the size is 0, so createPuzzle
        // leaves the puzzle unready until onLayout runs.
        createPuzzle();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        createPuzzle();
    }

    public void setPuzzleListener(onPuzzleListener puzzleListener) {
        this.puzzleListener = puzzleListener;
    }

    /**
     * How far the piece moves for one step of a control with the given number of steps, so the
     * last step brings it to the right edge.
     */
    public float getAverageDistance(int max) {
        if (max <= 0) {
            return 0;
        }
        // For a 600x300 view the range is 600 - 75 - 18 = 507 px, so a 100-step control moves the
        // piece 5.07 px per step.
        return (float) maxMoveDistance() / max;
    }

    /**
     * Moves the piece this far from its start, within the picture.
     */
    public void setUnitMoveDistance(float distance) {
        moveDistance = Math.max(0, Math.min(distance, maxMoveDistance()));
        invalidate();
    }

    /**
     * Judges where the piece was dropped: close enough to the hole is a success; otherwise the
     * piece goes back to the start for another try.
     */
    public void testPuzzle() {
        // Compares the piece's left edge with the hole's; with pieceSize 75 the tolerance is 75 /
        // 8, about 9.4 px, and never below 3 px. This always fails until a piece has been cut.
        boolean matched = puzzleReady && Math.abs(startX + moveDistance - holeX) <= tolerance();
        if (!matched) {
            moveDistance = 0;
            invalidate();
        }
        if (puzzleListener == null) {
            return;
        }
        if (matched) {
            puzzleListener.onSuccess();
        } else {
            puzzleListener.onFail();
        }
    }

    /**
     * Back to the start with a new hole.
     */
    public void reSet() {
        moveDistance = 0;
        createPuzzle();
    }

    private int maxMoveDistance() {
        return Math.max(0, getWidth() - pieceSize - startX);
    }

    private float tolerance() {
        return Math.max(3, pieceSize / 8f);
    }

    private void createPuzzle() {
        int width = getWidth();
        int height = getHeight();
        puzzleReady = false;
        if (pieceBitmap != null) {
            // The previous piece's pixel memory is released before a new one is made, so repeated
            // calls do not pile up bitmaps.
            pieceBitmap.recycle();
            pieceBitmap = null;
        }
        // Without a size or a drawable no piece can be cut; the view redraws with the puzzle
        // hidden.
        if (width <= 0 || height <= 0 || getDrawable() == null) {
            invalidate();
            return;
        }
        pieceSize = Math.max(1, Math.min(width, height) / 4);
        startX = pieceSize / 4;
        //缺口落在图片右侧三分之二的范围内, 离起点足够远
        int minX = Math.max(startX + pieceSize * 2, width / 3);
        int maxX = width - pieceSize - pieceSize / 4;
        // For 600x300: startX is 18, minX = max(168, 200) = 200 and maxX = 507, so holeX falls in
        // 200..506. When the view is too narrow for that range, the hole sits at maxX, but never
        // left of startX.
        holeX = maxX > minX ? minX + random.nextInt(maxX - minX) : Math.max(startX, maxX);
        int maxY = height - pieceSize - pieceSize / 4;
        // Keeps a quarter-piece margin above and below the hole: for 600x300, holeY lands in
        // 18..206; a view too short for that puts it at 0.
        holeY = maxY > pieceSize / 4 ? pieceSize / 4 + random.nextInt(maxY - pieceSize / 4) : 0;
        piecePath = buildPiecePath(pieceSize);
        pieceBitmap = cutPiece(width, height);
        puzzleReady = true;
        invalidate();
    }

    /**
     * A square with a round knob on its top and right sides, at (0, 0).
     */
    private Path buildPiecePath(int size) {
        // The knob bulges about 0.75 x 1.5 x knob past the edge, about 14 px when size is 75,
        // which is why the piece bitmap and its drawing position leave ceil(size / 4) px spare on
        // the top and right.
        float knob = size / 6f;
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(size / 2f - knob, 0);
        path.cubicTo(size / 2f - knob, -knob * 1.5f, size / 2f + knob, -knob * 1.5f, size / 2f + knob, 0);
        path.lineTo(size, 0);
        path.lineTo(size, size / 2f - knob);
        path.cubicTo(size + knob * 1.5f, size / 2f - knob, size + knob * 1.5f, size / 2f + knob, size, size / 2f + knob);
        path.lineTo(size, size);
        path.lineTo(0, size);
        path.close();
        return path;
    }

    /**
     * The part of the picture under the hole, as it is drawn on screen, in the shape of the piece.
     */
    private Bitmap cutPiece(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas pictureCanvas = new Canvas(picture);
        // The picture is redrawn through the same padding offset and image matrix the view uses,
        // so the copy matches what is on screen.
        pictureCanvas.translate(getPaddingLeft(), getPaddingTop());
        if (getImageMatrix() != null) {
            pictureCanvas.concat(getImageMatrix());
        }
        getDrawable().draw(pictureCanvas);

        int knob = (int) Math.ceil(pieceSize / 4f);
        Bitmap piece = Bitmap.createBitmap(pieceSize + knob, pieceSize + knob, Bitmap.Config.ARGB_8888);
        Canvas pieceCanvas = new Canvas(piece);
        // The shift down by knob makes room for the top knob; the picture is then drawn at -holeX,
        // -holeY so the point under the hole lands at the path's origin.
        pieceCanvas.translate(0, knob);
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pieceCanvas.drawPath(piecePath, maskPaint);
        // The opaque path drawn first acts as a mask: SRC_IN keeps picture pixels only where the
        // mask is.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        pieceCanvas.drawBitmap(picture, -holeX, -holeY, maskPaint);
        picture.recycle();
        return piece;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!puzzleReady) {
            return;
        }
        //缺口
        canvas.save();
        canvas.translate(holeX, holeY);
        canvas.drawPath(piecePath, holePaint);
        canvas.restore();
        //滑块
        float pieceX = startX + moveDistance;
        int knob = (int) Math.ceil(pieceSize / 4f);
        // Drawn knob px higher to undo the shift made when the piece was cut, so the bitmap lines
        // up with the border path drawn at holeY.
        canvas.drawBitmap(pieceBitmap, pieceX, holeY - knob, piecePaint);
        canvas.save();
        canvas.translate(pieceX, holeY);
        canvas.drawPath(piecePath, borderPaint);
        canvas.restore();
    }

    public interface onPuzzleListener {
        void onSuccess();

        void onFail();
    }
}
