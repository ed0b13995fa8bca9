package prime.communication.power.core;

/** 介绍类型的列表回答（{@link ContentListResponse}，类型列表所用之名）。 */
public class CommissionShot extends ContentListResponse {
}
