package block.pair.educate.yellow;

/** 广告接口的回答（结果码与说明） */
public class DefaultResult extends wide.standard.tend.which.BaseResponse {
}
