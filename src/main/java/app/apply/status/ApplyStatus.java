/*
 * Maps an application status code, one of the eight int constants 0 to 7 below, to an icon
 * resource and a display label. Both lookups are stateless static switches, so a screen passes the
 * same int to each to show a matching pair.
 */
package app.apply.status;

import com.valtatra.sipps.R;

public class ApplyStatus {
    public static final int RESPONSE_ING = 0;
    public static final int INVALID = 1;
    public static final int COMPLETE = 2;
    public static final int PREPARING = 3;
    public static final int REBACK = 4;
    public static final int WAIT_SUBMIT = 5;
    public static final int CHECKING = 6;
    public static final int NO_PASS = 7;

    /**
     * Returns a mipmap drawable id for the status. Any code outside 0 to 7 yields 0, which Android
     * never assigns as a resource id, so a caller can test for 0 before loading an image.
     */
    public static int getIcon(int status) {
        switch (status) {
            case RESPONSE_ING:
                return R.mipmap.ic_cy_response_ing;
            case INVALID:
                return R.mipmap.ic_cy_invalid;
            case COMPLETE:
                return R.mipmap.ic_cy_complete;
            case PREPARING:
                return R.mipmap.ic_cy_preparing;
            case REBACK:
                return R.mipmap.ic_cy_reback;
            case WAIT_SUBMIT:
                return R.mipmap.ic_cy_wait_submit;
            case CHECKING:
                return R.mipmap.ic_cy_checking;
            case NO_PASS:
                return R.mipmap.ic_cy_no_pass;

            default:
                return 0;
        }
    }

    /**
     * Returns the label shown beside the icon from getIcon. An unknown code gives an empty string
     * rather than null, so the result can go straight into a text view.
     */
    public static String getText(int status) {
        switch (status) {
            case RESPONSE_ING:
                return "响应中";
            case INVALID:
                return "已失效";
            case COMPLETE:
                return "已完成";
            case PREPARING:
                return "准备中";
            case REBACK:
                return "已撤回";
            case WAIT_SUBMIT:
                return "待提交";
            case CHECKING:
                return "审核中";
            case NO_PASS:
                return "不通过";

            default:
                return "";
        }
    }
}
