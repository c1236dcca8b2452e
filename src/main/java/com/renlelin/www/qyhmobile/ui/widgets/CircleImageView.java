/*
 * A fixed-size view that draws a circle filled from either an icon bitmap or a fill colour, with
 * an optional border and centred text. The constructor reads all settings from the StockManage
 * attributes. onDraw scales the icon to the smaller of the two sizes, and createCircleBitmap
 * builds the mask, content, border and text into a new bitmap drawn at the top-left.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

/**
 * 自定义圆形ImageView
 */
public class CircleImageView extends View {
    // 图片
    private Bitmap image;
    // 填充颜色
    private int fillColor;
    //设置文字颜色
    private int textColor;
    // 边框颜色
    private int borderColor;
    // 边框宽度
    private int borderWidth;
    // view宽度
    private int viewWidth;
    // view高度
    private int viewHeight;
    //需要设置的文字
    private String text;
    //设置字体大小
    private float textSize;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 读取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StockManage);

        // 如果设置了图片就不再考虑颜色
        image = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(R.styleable.StockManage_icon, -1));
        // fillColor is read only when no icon bitmap was decoded; with an icon it stays 0.
        if (image == null) {
            fillColor = typedArray.getColor(R.styleable.StockManage_fillColor, 0xffffffff);
        }

        textColor = typedArray.getColor(R.styleable.StockManage_textColor, 0xff000000);

        borderColor = typedArray.getColor(R.styleable.StockManage_borderColor, 0xffffffff);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.StockManage_borderWidth, 0);

        // 宽高取自定义属性中设置的值
        viewWidth = typedArray.getDimensionPixelSize(R.styleable.StockManage_viewWidth, 0);
        // onMeasure reports these sizes regardless of the parent's specs, and both default to 0.
        viewHeight = typedArray.getDimensionPixelSize(R.styleable.StockManage_viewHeight, 0);
        text = typedArray.getString(R.styleable.StockManage_txtText);
        textSize = typedArray.getDimension(R.styleable.StockManage_txtTextSize, ResourcesUtils.getDimen(R.dimen.sp_18));

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 不考虑Match_Parent和wrap_content的情况
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 图片绘制区域的宽度（正方形）
        int drawWidth = Math.min(viewWidth, viewHeight);
        // 将图片缩放到绘制区域大小
        if (image != null) {
            // The scaled copy replaces the field, so later draws rescale an already square bitmap.
            // For a 120 by 80 view the circle is 80 px wide.
            image = Bitmap.createScaledBitmap(image, drawWidth, drawWidth, false);
        }

        // 获得图片的圆形区域
        Bitmap output = createCircleBitmap(image, drawWidth);
        canvas.drawBitmap(output, 0, 0, null);
    }

    /**
     * 创建圆形bitmap
     */
    private Bitmap createCircleBitmap(Bitmap bitmap, int width) {

        // 新建一个相同大小的Bitmap
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Both sizes must be positive, because Bitmap.createBitmap rejects a zero width.
        Bitmap outBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);

        // 首先绘制圆形
        float half = width / 2;
        // This first circle uses the default opaque paint and serves only as a mask. SRC_IN then
        // keeps later pixels only where the mask is opaque.
        canvas.drawCircle(half, half, half, paint);

        // 使用SRC_IN模式，取两图的交集部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        if (bitmap != null) {
            // 绘制图片
            canvas.drawBitmap(bitmap, 0, 0, paint);
        } else {
            paint.setColor(fillColor);
            // 绘制圆形
            canvas.drawCircle(half, half, half, paint);
        }


        // 绘制边框
        if (borderColor != 0) {
            // borderColor defaults to white, so a border is drawn unless the attribute is 0. The
            // stroke is centred on the edge, so only its inner half falls inside the bitmap: a
            // borderWidth of 8 shows about 4 px.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);

            canvas.drawCircle(half, half, half, paint);
        }

        // 是否绘制文字
        if (text != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setStrokeWidth(2);

            // A zero textColor or textSize leaves whatever value was last set on this paint.
            if (textColor != 0) {
                paint.setColor(textColor);
            }

            if (textSize != 0) {
                paint.setTextSize(textSize);
            }

            paint.setTextAlign(Paint.Align.CENTER);

            // 根据字体度量计算文字高度，使文字大致垂直居中
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The baseline sits a quarter of the text height below the centre. For example, an
            // ascent of -30 and a descent of 8 give a text height of 38, so the baseline is 9.5 px
            // down.
            float textHeight = (float) Math.ceil(fm.descent - fm.ascent);

            canvas.drawText(text, viewWidth / 2, viewHeight / 2 + textHeight / 4, paint);
        }
        return outBitmap;
    }

    public void setText(String content) {
        this.text = content;
        // invalidate redraws with the new text, and null removes it. requestLayout cannot change
        // the size, since onMeasure ignores the text.
        invalidate();   //触发重绘
        requestLayout();
    }
}
