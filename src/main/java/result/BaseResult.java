package result;

/**
 * Status part of every server answer: the model's own fields stand beside these at the top level
 * of the JSON object. {@code state} is "ok" when the server did what was asked.
 */
public class BaseResult implements java.io.Serializable {

    private String state;
    private String info;

    public boolean isOk() {
        return "ok".equals(state);
    }

    public String getInfo() {
        return info;
    }
}
