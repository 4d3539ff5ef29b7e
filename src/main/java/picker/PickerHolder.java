package picker;

/**
 * 选择器的持有者。项目里只作为 SuggestWriteFragment 未使用字段的类型出现，没有调用方读写它的成员
 */
public class PickerHolder {
}
