/*
 * Encodes text into a QR matrix with ZXing and copies it pixel by pixel into an ARGB bitmap of the
 * requested size. It can also paint a logo in the centre, raising error correction so the covered
 * modules can still be read.
 */
package com.braleno.lib_common.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码图片（ZXing 编码）。
 */
public class QrCodeGenerator {

    /**
     * withLogo 且 logo 不为空时，在中间画上边长为 1/5 的 logo（用 H 级纠错）。
     */
    public static Bitmap generateBitmap(String content, int width, int height, boolean withLogo, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 so non-ASCII content such as Chinese encodes to the expected bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Quiet zone of one module instead of ZXing's default of four, so the code fills more of
        // the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        // Level H recovers about 30% damaged modules, enough for the logo over the centre; M
        // recovers about 15%.
        hints.put(EncodeHintType.ERROR_CORRECTION, withLogo ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            // Encoding failures, e.g. content too long for a QR code, become an unchecked
            // exception that carries the content.
            throw new IllegalArgumentException("QR encode failed: " + content, e);
        }
        // Row-major layout at index y * width + x; with width 300, pixel (5, 2) sits at 605.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (withLogo && logo != null) {
            // The logo square is a fifth of the shorter side: 300x400 gives size 60, left 120, top
            // 170.
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            // A null source rect draws the whole logo, scaled into the square.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }
}
