/*
 * Holds a response's optional data string, required code and mutable message.
 */
package response

data class CAHJResponse(
    val data: String? = null,
    val code: Int,
    var message: String? = null
)
