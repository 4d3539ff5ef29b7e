package upload;

/**
 * 图片上传的辅助类。项目里只作为 AddPersonRepairCreateActivity 未使用字段的类型出现，没有调用方读写它的成员
 */
public class UploadHelper {
}
