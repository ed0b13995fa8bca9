package leaf

/** The account server's reply: code 0 is success, msg says why not, data carries the result. */
data class BaseResponse(
    val code: Int = 0,
    val msg: String? = "",
    val data: Any? = null
)
