/*
 * Turns a text into a QR code bitmap with ZXing, optionally with a logo drawn in the middle. Both
 * public methods build the same encoding hints from whichever optional strings are non-empty. They
 * then let QRCodeWriter produce a bit matrix of the requested size and map each set bit to the
 * code color and each clear bit to the background color in an ARGB_8888 bitmap. The logo variant
 * passes that bitmap to addLogo, which draws it onto a fresh canvas and paints the scaled logo
 * over its center. Empty content, a negative size or a WriterException gives null.
 */
package com.renlelin.www.qyhmobile.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/*************************************************************************************************
 * Description：  ZXing二维码的生成
 *************************************************************************************************/
public class ZXingCodeUtils {

    /**
     * 生成二维码(无LOGO)的Bitmap图片
     *
     * @param content                        内容
     * @param qrCodeWidth                    二维码允许生成图片的宽度
     * @param qrCodeHeight                   二维码允许生成图片的高度
     * @param qrEncode                       二维码字符编码
     * @param qrCodeErrorCorrectionLevel     二维码容错级别
     * @param qrCodeMarginLeftRight          二维码页边距
     * @param qrColor                        二维码索引图的颜色
     * @param qrCodeBackgroundColor          二维码背景颜色
     */
    public static Bitmap createQRCodeBitmapNoLogo(String content,
                                                  int qrCodeWidth,
                                                  int qrCodeHeight,
                                                  String qrEncode,
                                                  String qrCodeErrorCorrectionLevel,
                                                  String qrCodeMarginLeftRight,
                                                  int qrColor,
                                                  int qrCodeBackgroundColor) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // Negative sizes are rejected here; zero is not caught by this check.
        if (qrCodeWidth < 0 || qrCodeHeight < 0) {
            return null;
        }

        try {
            /* 1.初始化二维码默认的参数 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // Each hint is added only when its string is non-empty, so a null or empty value
            // leaves that setting to ZXing's own default.
            if (!TextUtils.isEmpty(qrEncode)) {
                hints.put(EncodeHintType.CHARACTER_SET, qrEncode);// 字符编码
            }
            if (!TextUtils.isEmpty(qrCodeErrorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, qrCodeErrorCorrectionLevel); // 容错级别
            }
            if (!TextUtils.isEmpty(qrCodeMarginLeftRight)) {
                hints.put(EncodeHintType.MARGIN, qrCodeMarginLeftRight); // 页边距
            }

            /* 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            // 生成二维码
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE,
                    qrCodeWidth,
                    qrCodeHeight,
                    hints);
            /* 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[qrCodeWidth * qrCodeHeight];

            // 逐行逐列扫描位矩阵,为每个像素赋颜色值
            for (int y = 0; y < qrCodeHeight; y++) {
                // Pixels are stored row by row at index y * width + x, so with a width of 200 the
                // module at x=3, y=2 lands at index 403.
                for (int x = 0; x < qrCodeWidth; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * qrCodeWidth + x] = qrColor;// 绘制二维码索引区域上颜色
                    } else {
                        pixels[y * qrCodeWidth + x] = qrCodeBackgroundColor;// 绘制二维码背景上颜色
                    }
                }
            }

            /* 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888);
            // Offset 0 and a stride equal to the width match the row-major layout filled above, so
            // each run of width entries becomes one bitmap row.
            bitmap.setPixels(pixels, 0, qrCodeWidth, 0, 0, qrCodeWidth, qrCodeHeight);
            return bitmap;
        } catch (WriterException e) {
            // Thrown when ZXing cannot encode the content with these hints; the trace is printed
            // and null is returned below.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 生成二维码(有LOGO)的Bitmap图片
     *
     * @param content                        内容
     * @param qrCodeWidth                    二维码允许生成图片的宽度
     * @param qrCodeHeight                   二维码允许生成图片的高度
     * @param qrEncode                       二维码字符编码
     * @param qrCodeErrorCorrectionLevel     二维码容错级别
     * @param qrCodeMarginLeftRight          二维码页边距
     * @param qrColor                        二维码索引图的颜色
     * @param qrCodeBackgroundColor          二维码背景颜色
     * @param qrCodeLogoBitmap               二维码Logo图片
     * @param qrCodeLogoPercent              二维码Logo图片与二维码图片的比例
     */
    public static Bitmap createQRCodeBitmapLogo(String content,
                                                int qrCodeWidth,
                                                int qrCodeHeight,
                                                String qrEncode,
                                                String qrCodeErrorCorrectionLevel,
                                                String qrCodeMarginLeftRight,
                                                int qrColor,
                                                int qrCodeBackgroundColor,
                                                Bitmap qrCodeLogoBitmap,
                                                float qrCodeLogoPercent) {
        // Same checks and encoding as createQRCodeBitmapNoLogo; only the final logo step differs.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (qrCodeWidth < 0 || qrCodeHeight < 0) {
            return null;
        }
        try {
            /* 1.初始化二维码默认的参数 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            if (!TextUtils.isEmpty(qrEncode)) {
                hints.put(EncodeHintType.CHARACTER_SET, qrEncode);// 字符编码
            }
            if (!TextUtils.isEmpty(qrCodeErrorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, qrCodeErrorCorrectionLevel); // 容错级别
            }
            if (!TextUtils.isEmpty(qrCodeMarginLeftRight)) {
                hints.put(EncodeHintType.MARGIN, qrCodeMarginLeftRight); // 页边距
            }

            /* 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE,
                    qrCodeWidth,
                    qrCodeHeight,
                    hints);
            /* 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[qrCodeWidth * qrCodeHeight];

            // 逐行逐列扫描位矩阵,为每个像素赋颜色值
            for (int y = 0; y < qrCodeHeight; y++) {
                for (int x = 0; x < qrCodeWidth; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * qrCodeWidth + x] = qrColor;// 绘制二维码索引区域上颜色
                    } else {
                        pixels[y * qrCodeWidth + x] = qrCodeBackgroundColor;// 绘制二维码背景上颜色
                    }
                }
            }

            /* 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qrCodeWidth, 0, 0, qrCodeWidth, qrCodeHeight);
            // 若有二维码LOGO图片
            if (qrCodeLogoBitmap != null) {
                // With a logo, addLogo draws the plain code into a new bitmap and that one is
                // returned; without a logo, the plain bitmap is returned as is.
                return addLogo(bitmap, qrCodeLogoBitmap, qrCodeLogoPercent);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float percent) {
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }

        // percent is the logo's share of the code's width and height. Values outside 0 to 1 fall
        // back to 0.2, so -1 or 1.5 both give a logo one fifth the code's size.
        float sourcePercent = percent;
        // 比例不在0到1之间时,默认设定比例为0.2
        if (sourcePercent < 0 || sourcePercent > 1) {
            sourcePercent = 0.2f;
        }
        // 获取原图片和Logo图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // 创建出新的图片
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        // 将创建出来的图片放入到Canvas画布中
        Canvas cv = new Canvas(bitmap);
        // 在 0，0坐标开始画入src
        cv.drawBitmap(src, 0, 0, null);

        // 在cv中间位置画入logo图片
        float scaleWidth = srcWidth * sourcePercent / logoWidth;
        // Each factor turns the logo's own size into its target size. For example, a 400 px code,
        // percent 0.2 and a 100 px logo give 400 * 0.2 / 100 = 0.8, so the logo ends up 80 px
        // wide. Width and height are scaled separately, so the drawn logo takes the code's aspect
        // ratio, not its own.
        float scaleHeight = srcHeight * sourcePercent / logoHeight;
        int startX = srcWidth / 2;
        // The scale below pivots on this center and affects only what is drawn after it, so src
        // stays full size. The logo is placed with its own center on the pivot, so it stays
        // centered once scaled: with a 400 px code and a 100 px logo it spans 150 to 250 before
        // scaling and 160 to 240 after. Integer division puts the center of an odd 401 px width at
        // 200.
        int startY = srcHeight / 2;
        // 以中心点对图片进行缩放
        cv.scale(scaleWidth, scaleHeight, startX, startY);
        // 在指定坐标上开始绘制
        cv.drawBitmap(logo, startX - logoWidth / 2, startY - logoHeight / 2, null);
        // The result is a new bitmap; src is left as it was and is not recycled here.
        return bitmap;
    }

}
