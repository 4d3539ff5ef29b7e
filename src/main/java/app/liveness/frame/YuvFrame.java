/*
 * Holds one raw NV21 camera frame with its size and rotation and turns it into JPEG bytes.
 * encodeRotated crops around the detected face widened 1.5 times, turns the crop upright, can
 * shrink it, and passes the JPEG and the face square to EncodeImpl. encodePlain does the same for
 * the whole frame and wraps with EncodeImpl only when u() holds. The public overloads choose
 * between the two; all except the seven-argument one go through encodeScaled at quality 80.
 * loadDetection fills the field a whose face rectangle and score the rotated path and isBetterThan
 * read.
 */
package app.liveness.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;

import com.megvii.kas.livenessdetection.Detector;
import com.megvii.kas.livenessdetection.impl.EncodeImpl;

import g8.d_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class YuvFrame extends d8.b_2 {
    public Detector.c_2 detectorConfig;
    public int height;
    public int rotation;
    public byte[] yuvData;
    public int width;

    private synchronized byte[] encodeRotated(int size, Rect region, int quality) {
        if (!u()) {
            return null;
        }
        byte[] yuvRotatedData;
        // 17 is ImageFormat.NV21; null strides mean the default row strides.
        YuvImage image = new YuvImage(yuvData, 17, width, height, null);
        Rect centerRect = new Rect();
        ByteArrayOutputStream jpegBaos = new ByteArrayOutputStream();
        Matrix matrix = new Matrix();
        // Rotating by 360 - rotation about (0.5, 0.5) maps the normalized upright face rectangle
        // back into the unrotated sensor frame; with rotation 90 the turn is 270.
        matrix.postRotate((float) (360 - rotation), 0.5f, 0.5f);
        RectF rotatedRegion = new RectF();
        matrix.mapRect(rotatedRegion, a.b); //转置后的区域
        // Normalized edges become pixels: 0.25 on a 640-wide frame gives 160.
        centerRect.left = (int) (rotatedRegion.left * ((float) width)); //放大回原图
        centerRect.right = (int) (rotatedRegion.right * ((float) width)); //放大回原图
        centerRect.top = (int) (rotatedRegion.top * ((float) height)); //放大回原图
        centerRect.bottom = (int) (rotatedRegion.bottom * ((float) height)); //放大回原图
        matrix.reset();
        float scale = 1.5f;
        // Widening the face by 1.5 around its center keeps a margin: a 200-pixel face gives a
        // 300-pixel crop before clamping.
        matrix.postScale(scale, scale, (float) centerRect.centerX(), (float) centerRect.centerY()); //边长放大到原来的1.5倍
        RectF cropedRegion = new RectF();
        matrix.mapRect(cropedRegion, new RectF(centerRect));
        // Clamping keeps the crop inside the frame, which compressToJpeg requires of its
        // rectangle.
        cropedRegion.left = Math.max(0.0f, cropedRegion.left); //不超过范围
        cropedRegion.top = Math.max(0.0f, cropedRegion.top); //不超过范围
        cropedRegion.right = Math.min(cropedRegion.right, (float) width); //不超过范围
        cropedRegion.bottom = Math.min(cropedRegion.bottom, (float) height); //不超过范围
        image.compressToJpeg(new Rect((int) cropedRegion.left, (int) cropedRegion.top, (int) cropedRegion.right, //裁剪 1.5 倍的
                (int) cropedRegion.bottom), quality, jpegBaos);
        try {
            jpegBaos.close();
        } catch (IOException e) {
            d_2.a(e.toString());
        }
        byte[] rawJpeg = jpegBaos.toByteArray();
        Bitmap rawBitmap = BitmapFactory.decodeByteArray(rawJpeg, 0, rawJpeg.length);
        Matrix postScale = new Matrix();
        postScale.postRotate((float) rotation); // 旋转角度
        // size -1 means no limit. A 1200-pixel long side with size 600 gives maxRate 2 and scale
        // 0.5; smaller images are never enlarged.
        if (size != -1) { // 长边超过 size 时按比例缩小
            float maxRate = ((float) Math.max(rawBitmap.getWidth(), rawBitmap.getHeight())) / ((float) size);
            if (maxRate > 1.0f) {
                float scaleRate = 1.0f / maxRate;
                postScale.postScale(scaleRate, scaleRate);
            }
        }
        Bitmap decodedRotated = Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.getWidth(), rawBitmap.getHeight(),
                postScale, true);
        // After clamping the face center may not sit in the middle of the crop, so its offset from
        // the crop's corner is kept.
        float offsetX = ((float) centerRect.centerX()) - cropedRegion.left;
        float offsetY = ((float) centerRect.centerY()) - cropedRegion.top;
        matrix.reset();
        matrix.setRotate((float) rotation, 0.5f, 0.5f);
        float[] rotatedPoint = new float[2];
        // The offset is normalized to the crop, then rotated about (0.5, 0.5) by the same angle as
        // the bitmap, so it lands on the face center in the output image.
        matrix.mapPoints(rotatedPoint, new float[]{offsetX / cropedRegion.width(), offsetY / cropedRegion.height() });
        float centerX = rotatedPoint[0] * ((float) decodedRotated.getWidth());
        float centerY = rotatedPoint[1] * ((float) decodedRotated.getHeight());
        // Dividing by 1.5 undoes the widening: a 450-pixel long side gives a 300-pixel square
        // around the face.
        float length = ((float) Math.max(decodedRotated.getWidth(), decodedRotated.getHeight())) / 1.5f;
        // A region passed in is filled in place, so the caller gets the face square; with null a
        // local rectangle is used and the caller sees nothing.
        if (region == null) {
            region = new Rect();
        }
        region.left = (int) (centerX - (length / 2.0f));
        region.top = (int) (centerY - (length / 2.0f));
        region.right = (int) (centerX + (length / 2.0f));
        region.bottom = (int) (centerY + (length / 2.0f));
        // The face square goes to EncodeImpl.a as a string along with the JPEG.
        String regionProtocol = g8.b_2.a(region);
        ByteArrayOutputStream regionBaos = new ByteArrayOutputStream();
        decodedRotated.compress(Bitmap.CompressFormat.JPEG, quality, regionBaos);
        try {
            regionBaos.close();
            yuvRotatedData = EncodeImpl.a(regionBaos.toByteArray(), false, false, 1824058797, regionProtocol);
        } catch (IOException e2) {
            return null;
        }
        return yuvRotatedData;
    }

    private synchronized byte[] encodePlain(int size, Rect region, int quality) {
        byte[] yuvPlainData;
        YuvImage image = new YuvImage(yuvData, 17, width, height, null);
        // The whole frame is compressed and no u() check comes first, so this path works without a
        // detection.
        Rect rect = new Rect(0, 0, width, height);
        ByteArrayOutputStream jpegBaos = new ByteArrayOutputStream();
        image.compressToJpeg(rect, quality, jpegBaos);
        try {
            jpegBaos.close();
        } catch (IOException e) {
            d_2.a(e.toString());
        }
        byte[] rawJpeg = jpegBaos.toByteArray();
        Bitmap decodeBitmap = BitmapFactory.decodeByteArray(rawJpeg, 0, rawJpeg.length);
        Matrix postScale = new Matrix();
        postScale.postRotate((float) rotation);
        if (size != -1) {
            float rate = ((float) Math.max(decodeBitmap.getWidth(), decodeBitmap.getHeight())) / ((float) size);
            if (rate > 1.0f) {
                float scaleXY = 1.0f / rate;
                postScale.postScale(scaleXY, scaleXY);
            }
        }
        Bitmap decodedRotated =
                Bitmap.createBitmap(decodeBitmap, 0, 0, decodeBitmap.getWidth(), decodeBitmap.getHeight(), postScale,
                true);
        if (region == null) {
            region = new Rect();
        }
        // The face rectangle is used as given, without the 1.5 widening, and scaled to the
        // upright, possibly shrunk image.
        if (u()) { // 按人脸区域换算到图片坐标
            region.left = (int) (a.b.left * ((float) decodedRotated.getWidth()));
            region.top = (int) (a.b.top * ((float) decodedRotated.getHeight()));
            region.right = (int) (a.b.right * ((float) decodedRotated.getWidth()));
            region.bottom = (int) (a.b.bottom * ((float) decodedRotated.getHeight()));
        }
        ByteArrayOutputStream regionBaos = new ByteArrayOutputStream();
        decodedRotated.compress(Bitmap.CompressFormat.JPEG, quality, regionBaos);
        try {
            regionBaos.close();
            byte[] data = regionBaos.toByteArray();
            // With no detection the plain JPEG bytes are returned unwrapped.
            if (u()) {
                yuvPlainData = EncodeImpl.a(data, false, false, 1824058797, g8.b_2.a(region));
            } else {
                yuvPlainData = data;
            }
            return yuvPlainData;
        } catch (IOException e2) {
            return null;
        }
    }

    private synchronized byte[] encodeScaled(int size, Rect region) {
        // Quality is fixed at 80 and the rotated face crop is always used.
        return encodeRotated(size, region, 80);
    }

    @Override
    public final int j() {
        return height;
    }

    @Override
    public final int k() {
        return width;
    }

    @Override
    public final int q() {
        return rotation;
    }

    public final Detector.c_2 getDetectorConfig() {
        return detectorConfig;
    }

    @Override
    public final byte[] s() {
        return yuvData;
    }

    @Override
    public final synchronized byte[] c() {
        // -1 means no shrinking, and a null region means the face square isn't reported back.
        return encodeScaled(-1, null);
    }

    @Override
    public final synchronized byte[] a(int maxLongSideLen) {
        return encodeScaled(maxLongSideLen, null);
    }

    @Override
    public final byte[] a(Rect rect) {
        return encodeScaled(-1, rect);
    }

    @Override
    public final byte[] a(int maxLongSideLen, Rect rect) {
        return encodeScaled(maxLongSideLen, rect);
    }

    @Override
    public final byte[] a(int quality, int maxLongSideLen, Rect rect) {
        // The quality argument goes to EncodeImpl.a only; the inner encode still runs at 80.
        return EncodeImpl.a(a(maxLongSideLen, rect), true, true, quality);
    }

    @Override
    public final byte[] a(Rect region, boolean needRotate, int quality, int maxLongSideLen, boolean insertLandmark, boolean insertScore, int cameraFacing) {
        // Proceeds when neither insert flag is set or cameraFacing is 0 or more; insertLandmark
        // with cameraFacing -1 returns null. Quality outside 0 to 100 also gives null, and a long
        // side of 0 or less means no limit.
        if (!insertLandmark && !insertScore || cameraFacing >= 0) {
            if (quality < 0 || quality > 100) {
                return null;
            }
            int expectedLongSide;
            if (maxLongSideLen <= 0) {
                expectedLongSide = -1;
            } else {
                expectedLongSide = maxLongSideLen;
            }
            if (needRotate) {
                return EncodeImpl.a(encodeRotated(expectedLongSide, region, quality), insertLandmark, insertScore,
                        cameraFacing);
            }
            return EncodeImpl.a(encodePlain(expectedLongSide, region, quality), insertLandmark, insertScore,
                    cameraFacing);
        }
        return null;
    }

    public final boolean isBetterThan(d8.b_2 that) {
        float selfScore;
        // A frame with no detection scores 0.
        if (a == null) {
            selfScore = 0.0f;
        } else {
            selfScore = a.w;
        }
        // True when the other frame is null, has no detection, or scores strictly lower; equal
        // scores such as 0.8 and 0.8 return false.
        if (that == null || !that.u() || selfScore > that.d().w) {
            return true;
        }
        return false;
    }

    public final void loadDetection(String detection, d8.a_2 callback, g8.b_2 encoder) {
        this.a = e8.b_2.a_2.a(detection);
        // The encoder is called even when the parse gives null.
        encoder.a(this.a);
    }

    public YuvFrame(byte[] rawData, int width, int height, int rotation, Detector.c_2 detectorConfig) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        System.currentTimeMillis();
        this.detectorConfig = detectorConfig;
        // The array is kept by reference, so later writes by the caller change this frame's data.
        yuvData = rawData;
    }
}
