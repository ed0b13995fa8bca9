package prime.communication.power.core;

/** 介绍类型的列表回答（{@link ContentListResponse}，介绍框所用之名）。 */
public class IntroTypeResponse extends ContentListResponse {
}
