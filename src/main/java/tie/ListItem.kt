package tie

/** One row of the settings and version lists: its title, whether it shows a switch, its action. */
class ListItem(
    val icon: Int?,
    private val title: String,
    private val on: Boolean?,
    private val action: () -> Unit
) {
    fun title(): String = title

    fun isOn(): Boolean? = on

    fun onClick(): () -> Unit = action
}
