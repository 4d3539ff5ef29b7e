/*
 * Maps a response status code to its icon resource id and label, with its own numbering. Here 0
 * means REBACK, while in ApplyStatus 0 means RESPONSE_ING, so a code must be read with the class
 * it belongs to. Unknown codes give 0 and an empty string.
 */
package app.apply.status;

import com.valtatra.sipps.R;

public class ResponseStatus {
    public static final int REBACK = 0;
    public static final int RESPONDED = 1;

    public static int getIcon(int status) {
        switch (status) {
            case REBACK:
                return R.mipmap.ic_cy_reback;
            case RESPONDED:
                return R.mipmap.ic_cy_responsed;
            default:
                return 0;
        }
    }

    public static String getText(int status) {
        switch (status) {
            case REBACK:
                return "已撤回";
            case RESPONDED:
                return "已响应";
            default:
                return "";
        }
    }
}
