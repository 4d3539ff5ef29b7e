package options;

/**
 * 选择器的选项数据，T 为选项类型。项目里只作为 SuggestWriteFragment 未使用字段的类型出现，没有调用方读写它的成员
 */
public class OptionsData<T> {
}
