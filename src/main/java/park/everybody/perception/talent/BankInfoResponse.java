package park.everybody.perception.talent;

/** The bound bank cards response under the name the KYC bank list uses; it is {@link BankListResponse}. */
public class BankInfoResponse extends BankListResponse {
}
