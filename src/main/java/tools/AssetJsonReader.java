/*
 * Reads an asset file into memory in 4096-byte chunks and decodes the whole of it as UTF-8.
 */
package tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 目录下的 JSON 文件（如 province.json），整篇以 UTF-8 文本返回；读不到时返回空串。
 */
public class AssetJsonReader {

    public String readJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any read failure, including a missing file, gives an empty string rather than
            // partial text, so an empty file and a missing one look the same to callers.
            return "";
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
