package park.master.ever;

/** 客户资料的回答在实名资料页所用的名字下（即 {@link AccountResponse}） */
public class UserInfoResponse extends AccountResponse {
}
