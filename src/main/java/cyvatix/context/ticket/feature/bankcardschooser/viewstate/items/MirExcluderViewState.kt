package cyvatix.context.ticket.feature.bankcardschooser.viewstate.items

/**
 * The "without Mir" row of the bank-card chooser.
 */
data class MirExcluderViewState(
    val isChecked: Boolean,
    val isWWChecked: Boolean,
)
