package minister;

/** 列表项点击监听在 item holder 里的名字;即 {@link QuickAdapter.OnItemClickListener} */
public interface OnItemListener extends QuickAdapter.OnItemClickListener {
}
