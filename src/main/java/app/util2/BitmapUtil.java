/*
 * Shrinks, re-encodes, rotates and captures Bitmaps. The sampling paths first read only the image
 * bounds, pick an inSampleSize from them and decode again at reduced size. compressToQuality then
 * lowers JPEG quality in steps until the encoded image is about 100 KB and decodes it back.
 * compressFile does a bounds-then-decode pass, applies the EXIF rotation and writes a JPEG to disk
 * under a size limit, while the Base64 helpers carry images as text.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /*-------------- 将bitmap转换为一定大小的bitmap begin--------------- */
    public static Bitmap compressToLimit(Bitmap bm) {
        if (bm == null) {
            return null;
        }

        int maxWidth = 720;
        int maxHeight = 1080;
        Bitmap bmpCompressed;

        ByteArrayOutputStream baosCompressed = new ByteArrayOutputStream();
        // The full-quality encoding is made only to measure size; above 1024 KB the bitmap is
        // encoded again at quality 50 before sampling.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baosCompressed);

        byte[] byteArrayCompressed = baosCompressed.toByteArray();
        long compressedLength = byteArrayCompressed.length / 1024;

        if (compressedLength > 1024) {
            baosCompressed.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, 50, baosCompressed);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baosCompressed.toByteArray());

        // 解析,获得图像数据
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Bounds-only pass that fills outWidth and outHeight without allocating pixels; it uses up
        // the stream, so a new stream is made for the real decode.
        BitmapFactory.decodeStream(isBm, null, opts);

        opts.inJustDecodeBounds = false;

        int originalWidth = opts.outWidth; // 获取图片的原始宽度和高度
        int originalHeight = opts.outHeight;

        // 缩放计算
        int scale = 1;
        // Only the longer side is checked against its limit, e.g. a 2160x1440 landscape image
        // gives 2160 / 720 = 3; a square image takes neither branch and keeps scale 1.
        if (originalWidth > originalHeight && originalWidth > maxWidth) {
            scale = (int) (originalWidth / (float) maxWidth);
        } else if (originalWidth < originalHeight && originalHeight > maxHeight) {
            scale = (int) (opts.outHeight / (float) maxHeight);
        }
        scale = (scale <= 0) ? 1 : scale;
        opts.inSampleSize = scale;
        isBm = new ByteArrayInputStream(baosCompressed.toByteArray());
        bmpCompressed = BitmapFactory.decodeStream(isBm, null, opts); // 又进行一次抽样

        return compressToQuality(bmpCompressed);
    }

    //缩放成原来的1/2
    public static Bitmap scaleHalf(Bitmap asource) {

        // Draws the whole source into a bitmap of half its width and height, with integer
        // division, so 101x75 becomes 50x37.
        Bitmap scaledBitmap = Bitmap.createBitmap(asource.getWidth()/2, asource.getHeight()/2, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(scaledBitmap);

        canvas.drawBitmap(asource, null, new Rect(0, 0, asource.getWidth()/2, asource.getHeight()/2),null);

        ByteArrayOutputStream baosCompressed = new ByteArrayOutputStream();

        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baosCompressed);


        return scaledBitmap;
    }

    public static Bitmap compressToQuality(Bitmap bmpCompressed) {
        int quality = 100;
        int maxSize = 100;
        ByteArrayOutputStream baosLimited = new ByteArrayOutputStream();
        bmpCompressed.compress(Bitmap.CompressFormat.JPEG, 100, baosLimited);
        // Encodes again at 100, 90, … 0 while the output is above 100 KB (the first pass repeats
        // quality 100); after quality 0 the loop stops whatever the size. Integer division means,
        // e.g., 102,399 bytes counts as 99 KB and is accepted.
        while (baosLimited.toByteArray().length / 1024 > maxSize && quality >= 0) {
            baosLimited.reset(); // 重置baos即清空baos
            bmpCompressed.compress(Bitmap.CompressFormat.JPEG, quality, baosLimited);// 把压缩后的数据存放到baos中
            quality -= 10;
        }
        ByteArrayInputStream isBmPic = new ByteArrayInputStream(baosLimited.toByteArray());

        // Returns a new bitmap decoded from the final JPEG bytes, carrying that quality's
        // compression; the input bitmap is not changed.
        return BitmapFactory.decodeStream(isBmPic, null, null);
    }

    public static String toBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Full-quality JPEG bytes are encoded, and Base64.DEFAULT puts line breaks into the text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap decodeBase64(String imageString) {
        byte[] imageAsBytes = Base64.decode(imageString, Base64.DEFAULT);
        // Null when the bytes are not a decodable image; malformed Base64 makes Base64.decode
        // throw IllegalArgumentException.
        Bitmap pic = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);

        return pic;
    }

    /*-------------- 将bitmap转换为一定大小的bitmap end --------------*/

    public static Bitmap loadSampledBitmap(String imagePath) {
        int maxWidth = 720;
        int maxHeight = 1080;
        Bitmap bmpCompressed;

        // 解析,获得图像数据
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set this returns null and only fills the size fields.
        bmpCompressed = BitmapFactory.decodeFile(imagePath, opts);

        opts.inJustDecodeBounds = false;

        int originalWidth = opts.outWidth; // 获取图片的原始宽度和高度
        int originalHeight = opts.outHeight;

        // 缩放计算
        int scale = 1;
        // Same longer-side rule as compressToLimit, but reads straight from the file without the
        // first JPEG pass.
        if (originalWidth > originalHeight && originalWidth > maxWidth) {
            scale = (int) (originalWidth / (float) maxWidth);
        } else if (originalWidth < originalHeight && originalHeight > maxHeight) {
            scale = (int) (opts.outHeight / (float) maxHeight);
        }
        scale = (scale <= 0) ? 1 : scale;
        opts.inSampleSize = scale;

        bmpCompressed = BitmapFactory.decodeFile(imagePath, opts); // 又进行一次抽样

        bmpCompressed = compressToQuality(bmpCompressed);

        return bmpCompressed;
    }

    /**
     * 缩放指定图片
     *
     * @param fromImage   文件路径
     * @param toImage     压缩后生成的文件
     * @param sizeLimit   文件压缩后的大小(单位:KB)
     * @param heightLimit  高度不大于些参数
     * @param widthLimit   宽度不大于这个参数
     */
    public static boolean compressFile(String fromImage, String toImage, int sizeLimit, int heightLimit, int widthLimit) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sampling is applied only when both limits are positive; otherwise the file is decoded at
        // full size.
        if (widthLimit > 0 && heightLimit > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fromImage, options);

            // 解析图片开始
            options.inSampleSize = calculateInSampleSize(options, widthLimit, heightLimit);
            options.inJustDecodeBounds = false;
        }
        try {
            // decodeFile ignores EXIF orientation, so it is read separately and applied after
            // sampling; the limits therefore apply to the stored, unrotated width and height.
            int orientation = readRotationDegrees(fromImage);

            //读取图片进行旋转
            Bitmap basic = BitmapFactory.decodeFile(fromImage, options);
            if (orientation != 0) {
                basic = rotateBitmap(basic, orientation);
            }
            // 无法创建图片,退出
            if (basic == null) {
                return false;
            }
            final String parentFolder = FileUtil.getParentPath(toImage);
            // A null or empty parent path from FileUtil makes the method return false.
            if (parentFolder == null || parentFolder.length() == 0) {
                return false;
            }
            File folder = new File(parentFolder);
            if (!folder.exists()) {
                boolean creation = folder.mkdirs();
                if (!creation) {
                    return false;
                }
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            basic.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int quality = 100;
            // Lowers quality by 20 per pass (100, 80, 60, 40, 20, 0) while the size is above
            // sizeLimit KB; once the next step would fall below 0 the last encoding is written,
            // even if it is still too large.
            while (true) {
                if ((baos.toByteArray().length / 1024) > sizeLimit) {
                    quality -= 20;
                    if (quality < 0) {
                        break;
                    }
                    baos.reset();
                    basic.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                } else {
                    break;
                }
            }
            File file = new File(toImage);
            //创建文件输出流
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                outputStream.write(baos.toByteArray());
                outputStream.flush();
            } finally {
                //关闭输出流
                if (outputStream != null) {
                    outputStream.close();
                }
                // Recycled whether or not the write succeeds, freeing its pixels, since this
                // bitmap is never returned.
                basic.recycle();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width
                    / (float) reqWidth);

            // Takes the smaller rounded ratio so the sampled image does not fall far below either
            // limit, e.g. 4000x3000 against 1000x1000 gives height ratio 3 and width ratio 4, so
            // 3.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static int readRotationDegrees(String fromImage) {
        // 读取图片旋转方向
        int orientation = 0;
        try {
            ExifInterface bitmapExif = new ExifInterface(fromImage);
            int exifOrientation = bitmapExif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are mapped; normal, mirrored and unknown values, and
            // a file that cannot be read, give 0.
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float orietation) {

        if (orietation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orietation);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        // createBitmap can return the same object when nothing changes, so the source is recycled
        // only if a new bitmap was made.
        if (bitmap != bmp) {
            bitmap.recycle();
        }

        return bmp;
    }

    public static Bitmap rotateBitmapFile(String fileName, float rotation) {
        Bitmap bitmap = BitmapFactory.decodeFile(fileName);
        // Returns the decoded file unrotated for 0 and null when it cannot be decoded; otherwise
        // it returns a rotated copy and recycles the decoded source.
        if (rotation == 0) {
            return bitmap;
        }

        if (bitmap == null) {
            return null;
        }


        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        bitmap.recycle();

        return bmp;
    }

    // 生成view快照
    public static Bitmap captureView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // createBitmap throws IllegalArgumentException when the width or height is 0, as it is for
        // a view that has not been laid out yet.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // 如果不设置canvas画布为白色，则生成透明
        c.drawColor(Color.WHITE);

        // Lays the view out again at its current bounds before drawing it onto the white canvas.
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
        v.draw(c);

        return bmp;

    }

}
