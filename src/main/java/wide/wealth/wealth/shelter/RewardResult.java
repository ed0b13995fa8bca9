package wide.wealth.wealth.shelter;

/** 奖励验证接口的回答（结果码与说明） */
public class RewardResult extends wide.standard.tend.which.BaseResponse {
}
