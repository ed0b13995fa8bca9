package speech

/** The account saved under LOGIN_ACCOUNT after a login, read back to deregister it. */
data class LoginDataTemp(
    val accountName: String?,
    val accountMobile: String?,
    val accountPassword: String?
)
