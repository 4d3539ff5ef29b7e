package constant;

/**
 * Types of the policy bulletins. The code is what the policy list sends as its policyType filter;
 * the label is what the filter popup shows.
 */
public enum IpmBulletinTypeEnum {

    FIRST("1", "政策法规"),
    SECOND("2", "通知公告"),
    THIRD("3", "租金补贴"),
    FOURTH("4", "办事指南"),
    FIFTH("5", "其他");

    private final String code;
    private final String label;

    IpmBulletinTypeEnum(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
