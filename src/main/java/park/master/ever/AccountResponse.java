/*
 * Plain data model for an account response: a BaseResponse carrying a DataBean with login and
 * verification fields and a nested CustInfoBean customer record, which in turn holds an
 * IdDocumentNumberBean. All fields are public, and every getter simply returns a field. Several
 * getters are aliases of one field, so callers using either name read the same value.
 */
package park.master.ever;

import wide.standard.tend.which.BaseResponse;

public class AccountResponse extends BaseResponse {

	/**
	 * May be null; getData returns it as it is, with no default.
	 */
	public DataBean data;

	public DataBean getData() {
		return data;
	}

	/**
	 * Top-level payload: login and verification values and the KYC level, all as strings, plus the
	 * customer record in custInfo.
	 */
	public static class DataBean {
		public String username;
		public String password;
		public String mobilePrefix;
		public String verKey;
		public String verCode;
		public String kycLevel;
		public CustInfoBean custInfo;

		/**
		 * getCustInfo and getUser below both return this same custInfo reference, which may be
		 * null.
		 */
		public CustInfoBean getCustInfo() {
			return custInfo;
		}

		// 实名资料页读的名字
		public CustInfoBean getUser() {
			return custInfo;
		}

		/**
		 * Customer record with two parallel sets of fields: camelCase ones with typed values (int,
		 * boolean, a nested bean) and UPPER_SNAKE ones holding similar data, all as String. They
		 * are separate fields and nothing here copies one set into the other, so for example email
		 * and EMAIL can hold different values.
		 */
		public static class CustInfoBean {
			public int companyId;
			public int customerNumber;
			public int gts2CustomerId;
			public String password;
			public String nationality;
			public int id;
			public String loginname;
			/**
			 * The document number is a nested object rather than a plain string, holding mask,
			 * value and encrypted forms.
			 */
			public DataBean.CustInfoBean.IdDocumentNumberBean idDocumentNumber;
			public String idDocumentNumberMd5;
			public String idDocument;
			public String chineseName;
			public String title;
			public String englishFirstName;
			public String englishLastName;
			public String idDocumentCountry;
			public String idDocumentCountryOther;
			public String idDocumentOther;
			public String dateOfBirth;
			public String informationFrom;
			public String mobilePhone;
			public String mobilePhonePrefix;
			public String homePhone;
			public String homePhonePrefix;
			public String email;
			public String address;
			public String country;
			public String countryOther;
			public String province;
			public String postalCode;
			/**
			 * A boolean here, while ADDRESS_CONSISTENT below holds the matching data as a String.
			 */
			public boolean addressConsistent;
			public String nationalityOther;
			public String customerCategory;
			public String agentCode;
			public String lastLoginTime;
			public String lastLoginIp;
			public String openPlatform;
			public String firstOpenPlatform;
			public String verificationStatusOfThreeElements;
			public String createTime;
			/**
			 * From here on, column-style names repeat many fields above but are all Strings, even
			 * numeric ones such as COMPANY_ID and ID, so callers must parse them.
			 */
			public String ADDRESS;
			public String ADDRESS_CONSISTENT;
			public String AGENT_CODE;
			public String CHINESE_NAME;
			public String COMPANY_ID;
			public String COUNTRY;
			public String COUNTRY_OTHER;
			public String CREATE_DATE;
			public String CREATE_IP;
			public String CREATE_TIME;
			public String CREATE_USER;
			public String CRS_SUBMIT_STATUS;
			public String CUSTOMER_CATEGORY;
			public String CUSTOMER_GROUP_ID;
			public String CUSTOMER_NUMBER;
			public String CUSTOMER_TYPE;
			public String DATE_OF_BIRTH;
			public String DEFAULT_PAYMENT_METHOD_SWITCH;
			public String EMAIL;
			public String EMAIL_SERVICE;
			public String ENCODE_PASSWORD_TYPE;
			public String ENCRYPTED_PASSWORD;
			public String ENGLISH_FIRST_NAME;
			public String ENGLISH_LAST_NAME;
			public String ERRORCOUNT;
			public String FAIL_LOGIN_COUNT;
			public String FIRST_ACTIVE_ACCOUNT_NO;
			public String FIRST_ACTIVE_DATE;
			public String FIRST_ACTIVE_PLATFORM;
			public String FIRST_DEPOSIT_DATE;
			public String FIRST_DEPOSIT_GTS2_ACCOUNT_ID;
			public String FIRST_DEPOSIT_PLATFORM;
			public String FIRST_OPEN_PLATFORM;
			public String FIRST_WITHDRAW_DATE;
			public String FIRST_WITHDRAW_GTS2_ACCOUNT_ID;
			public String FIRST_WITHDRAW_PLATFORM;
			public String FOREIGN_ID;
			public String GOLDEN_COMMENT;
			public String GTS2_CUSTOMER_ID;
			public String HOME_PHONE;
			public String HOME_PHONE_PREFIX;
			public String ID;
			public String ID_DOCUMENT;
			public String ID_DOCUMENT_COUNTRY;
			public String ID_DOCUMENT_COUNTRY_OTHER;
			public String ID_DOCUMENT_NUMBER;
			public String ID_DOCUMENT_NUMBER_MD5;
			public String ID_DOCUMENT_OTHER;
			public String ID_REG_LOCATION;
			public String INFORMATION_FROM;
			public String IP_REG_LOCATION;
			public String IS_AGREEMENT;
			public String IS_DEMO;
			public String IS_MIGRATE_DATA;
			public String I_AM_NOT_AMERICAN;
			public String I_AM_US_CITIZEN;
			public String I_BORN_IN_US;
			public String KYC_UPDATE_TIME;
			public String LAST_LOGIN_IP;
			public String LAST_LOGIN_TIME;
			public String LOGINNAME;
			public String MANUAL_REMARK;
			public String MARK;
			public String MAX_CREDIT_COUNT;
			public String MIGRATE_TYPE;
			public String MOBILE_PHONE;
			public String MOBILE_PHONE_PREFIX;
			public String MOBILE_PHONE_REG_LOCATION;
			public String NATIONALITY;
			public String NATIONALITY_OTHER;
			public String NICKNAME;
			public String OPEN_CUSTOMER_DATE;
			public String OPEN_FROM;
			public String OPEN_IP;
			public String OPEN_PLATFORM;
			public String PASSWORD;
			public String PAY_SWITCH_FLOW_EXPIRY_DATE;
			public String PAY_SWITCH_FLOW_TAG_CODE;
			public String PAY_SWITCH_SEQ_EXPIRY_DATE;
			public String PAY_SWITCH_SEQ_TAG_CODE;
			public String POSTAL_CODE;
			public String PROVINCE;
			public String RELATED_CUSTOMER_UUID;
			public String REMARK;
			public String SUCCESS_LOGIN_COUNT;
			public String TITLE;
			public String UPDATE_DATE;
			public String UPDATE_IP;
			public String UPDATE_USER;
			public String VERIFICATION_STATUS_OF_THREE_ELEMENTS;
			public String VERIFY_METHOD;
			public String VERSION_NO;

			/**
			 * Returns the camelCase email field, not EMAIL.
			 */
			public String getEmail() {
				return email;
			}

			/**
			 * getIdCard and getIdDocumentNumber are aliases for the same idDocumentNumber object.
			 */
			public DataBean.CustInfoBean.IdDocumentNumberBean getIdCard() {
				return idDocumentNumber;
			}

			/**
			 * getName and getChineseName both return chineseName; the English name fields are not
			 * used as a fallback.
			 */
			public String getName() {
				return chineseName;
			}

			public DataBean.CustInfoBean.IdDocumentNumberBean getIdDocumentNumber() {
				return idDocumentNumber;
			}

			public String getChineseName() {
				return chineseName;
			}

			/**
			 * One document number in several forms; getters expose only value.
			 */
			public static class IdDocumentNumberBean {

				public String mask;
				public String value;
				public String encrypted;
				public EncoderBean encoder;

				public String getValue() {
					return value;
				}

				/**
				 * Alias of getValue.
				 */
				public String getNumber() {
					return value;
				}

				/**
				 * Declares no fields, so it holds no data of its own.
				 */
				public static class EncoderBean {}
			}
		}
	}
}
