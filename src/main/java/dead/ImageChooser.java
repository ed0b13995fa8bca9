package dead;

/**
 * 选图基类：{@link wise.ImagePicker} 在此之上选择拍照或相册，结果由页面的 onActivityResult 读取
 */
public abstract class ImageChooser {
}
