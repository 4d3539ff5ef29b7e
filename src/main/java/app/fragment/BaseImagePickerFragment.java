/*
 * Lets the user pick an image from the gallery or take one with the camera, optionally crops it,
 * and hands the result to onImageReady as a bitmap from BitmapUtil.compressToLimit together with
 * the requested outputSize. showPickerDialog stores outputSize and starts one of the two
 * activities; onActivityResult then dispatches on the request code. When isFileUriEnabled()
 * returns true, the image file goes to cropImage, which starts a crop activity that writes to
 * captureUri, and the crop result is later decoded from that URI. Otherwise the file is decoded
 * directly, rotated when BitmapUtil.readRotationDegrees reports a nonzero angle.
 */
package app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.valtatra.sipps.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.util2.BitmapUtil;
import app.util2.DialogHelper;
import app.util2.FileUtil;

import app.AppContext;

/**
 * 封装图片选择
 */
public abstract class BaseImagePickerFragment extends BaseLazyFragment {

    /**
     * The three request codes must stay distinct, because onActivityResult tells the results apart
     * only by them.
     */
    private static final int CHOOSE_FROM_GALLERY_REQUEST_CODE = 10002;// 相册请求码
    private static final int CAPTURE_IMAGE_REQUEST_CODE = 10001;// 拍照请求码
    private static final int CROP_IMAGE_REQUEST_CODE = 10003;// 剪裁图片请求码

    /**
     * Overwritten on every showPickerDialog call and passed through unchanged to onImageReady.
     */
    public int outputSize;
    /**
     * Output URI handed to the crop activity and read back when CROP_IMAGE_REQUEST_CODE returns;
     * it stays null until cropImage has run.
     */
    public Uri captureUri;
    /**
     * Built on the first showPickerDialog call and reused afterward, so the click listener is
     * created only once.
     */
    public Dialog pickerDialog;

    public abstract void onImageReady(Bitmap bm, int outputSize);

    /**
     * Path the camera was told to write to; it must still hold when the capture result arrives,
     * and it stays empty until the camera option is chosen.
     */
    public String cameraImagePath = "";

    /**
     * Defaults to false, which skips cropping; subclasses return true to send every image through
     * cropImage.
     */
    public boolean isFileUriEnabled() {
        return false;
    }

    public String getImageDir() {
        return AppContext.IMAGE_DIR;
    }

    public void showPickerDialog(int outputSize) {
        this.outputSize = outputSize;

        // The listener reads getImageDir() and the fields at click time, so a reused dialog still
        // uses the current values.
        if (pickerDialog == null) {
            pickerDialog = DialogHelper.createPictureSelectDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.xiangce) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, CHOOSE_FROM_GALLERY_REQUEST_CODE);
                    } else if (view.getId() == R.id.xiangji) {
                        FileUtil.createDir(getImageDir());
                        // File name is the current millisecond time appended straight to the
                        // directory, e.g. dir + 12345 + ".png", so getImageDir() must end with a
                        // separator.
                        cameraImagePath = getImageDir() + System.currentTimeMillis() + ".png";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getFileUri(getContext(), new File(cameraImagePath)));
                        startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
                    }
                    // Closed after either choice; a click on any other view in the dialog only
                    // closes it.
                    pickerDialog.dismiss();
                }
            });
        }
        pickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAPTURE_IMAGE_REQUEST_CODE:
                // A cancelled capture is ignored, and cameraImagePath may then name a file that
                // was never written.
                if (resultCode != Activity.RESULT_OK) return;
                if (isFileUriEnabled()) {
                    cropImage(FileUtil.getFileUri(getContext(), new File(cameraImagePath)));

                } else {
                    Bitmap bitmap = decodeImage(cameraImagePath);
                    onImageReady(BitmapUtil.compressToLimit(bitmap), outputSize);
                }
                break;
            case CHOOSE_FROM_GALLERY_REQUEST_CODE:
                if (resultCode != Activity.RESULT_OK) return;
                // 处理相册返回的结果
                if (data == null) return;
                // 处理相册返回的图片
                Uri selectImageUri = data.getData();
                if (selectImageUri == null) return;
                // 查询媒体
                String[] proj = {MediaStore.Images.Media.DATA};
                // Resolves the content URI to a file path through the DATA column; a null cursor
                // ends handling without calling onImageReady.
                Cursor cursor = getContext().getContentResolver().query(
                        selectImageUri,
                        proj,
                        null, null, null);
                if (cursor == null) {
                    return;
                }

                // 移动到第一行
                // 获取图片路径
                int index = cursor.getColumnIndex(proj[0]);
                // getColumnIndex gives -1 for an absent column, so the path is read only when the
                // column exists and a first row is present.
                String imagePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                // Closed before decoding, because only the path string is needed from here on.
                cursor.close();
                if (imagePath == null) {
                    return;
                }

                if (isFileUriEnabled()) {
                    cropImage(FileUtil.getFileUri(getContext(), new File(imagePath)));
                } else {
                    Bitmap bitmap2 = decodeImage(imagePath);
                    onImageReady(BitmapUtil.compressToLimit(bitmap2), outputSize);
                }

                break;
            case CROP_IMAGE_REQUEST_CODE:
                if (resultCode != Activity.RESULT_OK) return;
                // Without a stored captureUri there is no place to read the crop result from, so
                // nothing is delivered.
                if (captureUri != null)
                {
                    Bitmap bitmap3 = null;
                    InputStream cropInput = null;
                    try {
                        cropInput = getContext().getContentResolver().openInputStream(captureUri);
                        bitmap3 = BitmapFactory.decodeStream(cropInput);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while opening or decoding returns before onImageReady; the
                        // finally block still closes the stream.
                        return;
                    } finally {
                        if (cropInput != null) {
                            try {
                                cropInput.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    onImageReady(BitmapUtil.compressToLimit(bitmap3), outputSize);
                }

                break;

        }
    }

    /**
     * Uses a plain decode for 0 degrees and BitmapUtil.rotateBitmapFile for any other angle, e.g.
     * 90 degrees.
     */
    private Bitmap decodeImage(String imagePath) {
        int rotateDegree = BitmapUtil.readRotationDegrees(imagePath);
        Bitmap bitmap = null;
        if (rotateDegree == 0) {
            bitmap = BitmapFactory.decodeFile(imagePath);
        } else {
            bitmap = BitmapUtil.rotateBitmapFile(imagePath, rotateDegree);
        }
        return bitmap;
    }


    /**
     * Builds and starts the crop intent; for a rotated source it first saves an upright copy and
     * crops that copy instead.
     */
    public void cropImage(Uri mCropUri) {
        if (mCropUri == null) return;

        String originImagePath = mCropUri.getPath();

        // In the unrotated branch this path becomes the crop output; in the rotated branch it
        // receives the upright copy.
        String croppedImagePath = getImageDir() + System.currentTimeMillis() + ".png";

        int rotateDegree = BitmapUtil.readRotationDegrees(originImagePath);


        if (rotateDegree == 0) {
            captureUri = FileUtil.getFileUri(getContext(), new File(croppedImagePath));
        } else {
            // The crop output gets a separate "_crop.png" name so that it cannot overwrite the
            // upright copy saved to croppedImagePath.
            captureUri = FileUtil.getFileUri(getContext(), new File(getImageDir() + System.currentTimeMillis() + "_crop.png"));
            Bitmap bitmap = BitmapUtil.rotateBitmapFile(originImagePath, rotateDegree);
            //存储图片
            if (bitmap != null) {
                FileUtil.createDir(getImageDir());
                FileOutputStream rotatedOutput = null;
                try {
                    rotatedOutput = new FileOutputStream(new File(croppedImagePath));
                    // A failed compress sets mCropUri to null, and the intent then carries no
                    // data; if the file cannot be opened, mCropUri keeps the original source URI.
                    mCropUri = bitmap.compress(Bitmap.CompressFormat.PNG, 100, rotatedOutput) ? FileUtil.getFileUri(getContext(), new File(croppedImagePath)) : null;

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (rotatedOutput != null) {
                        try {
                            rotatedOutput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }


        // Requests a square 1:1 crop scaled to 300 by 300 pixels, written as PNG to captureUri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(mCropUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);

        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());

        // On API 24 and later the crop activity is granted access to both the source URI and the
        // captureUri output, and the last argument is true only for the output.
        if (Build.VERSION.SDK_INT >= 24) {
            FileUtil.grantUriPermissions(getContext(), intent, mCropUri, false);
            FileUtil.grantUriPermissions(getContext(), intent, captureUri, true);

        }

        startActivityForResult(intent, CROP_IMAGE_REQUEST_CODE);
    }
}
