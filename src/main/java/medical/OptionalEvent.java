package medical;

/** 自选变化的事件：加入或移出的产品（{@link Record}） */
public class OptionalEvent extends Record {
}
