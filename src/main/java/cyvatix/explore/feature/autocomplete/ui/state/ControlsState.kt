package cyvatix.explore.feature.autocomplete.ui.state

/**
 * The picker's controls; this picker shows none, so its state is always null.
 */
class ControlsState
