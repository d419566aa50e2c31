/*
 * Immutable snapshot of the autocomplete screen: the focused direction, per-direction point
 * states, the Groupie groups to render, and flags for swapping, controls, input handling and
 * picker selection. Hand-written equals, hashCode and toString cover all nine properties, so two
 * snapshots are equal only when every field matches, and content equality depends on each Group's
 * own equals.
 */
package cyvatix.explore.feature.autocomplete.ui.state

import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteDirectionType
import com.xwray.groupie.Group

class AutocompleteViewState(
  val focusedType: AutocompleteDirectionType,
  val points: List<AutocompletePointState>,
  val content: List<Group>,
  val canSwapDirections: Boolean,
  val controlsState: ControlsState?,
  val useUserInput: Boolean?,
  val selectAllInput: Boolean,
  val highlightAndSwapEnabled: Boolean,
  val isPickerSelectFirstFeatureAllowed: Boolean
) {
  /**
   * Returns the first point with a matching type, or null when none matches; any later point with
   * the same type is never returned.
   */
  fun getPoint(type: AutocompleteDirectionType): AutocompletePointState? {
    return points.find { it.type == type }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as AutocompleteViewState

    if (focusedType != other.focusedType) return false
    // List equality is element-wise and order-sensitive, so the same points in a different order
    // make two states unequal.
    if (points != other.points) return false
    if (content != other.content) return false
    if (canSwapDirections != other.canSwapDirections) return false
    if (controlsState != other.controlsState) return false
    if (useUserInput != other.useUserInput) return false
    if (selectAllInput != other.selectAllInput) return false
    if (highlightAndSwapEnabled != other.highlightAndSwapEnabled) return false
    if (isPickerSelectFirstFeatureAllowed != other.isPickerSelectFirstFeatureAllowed) return false

    return true
  }

  /**
   * Folds the same nine fields that equals compares, multiplying by 31 at each step, so equal
   * states always hash equally. Booleans count as 1 or 0 and null fields as 0; for example, a
   * focusedType hash h becomes 31*h plus the points hash.
   */
  override fun hashCode(): Int {
    var result = focusedType.hashCode()
    result = 31 * result + points.hashCode()
    result = 31 * result + content.hashCode()
    result = 31 * result + (if (canSwapDirections) 1 else 0)
    result = 31 * result + (controlsState?.hashCode() ?: 0)
    result = 31 * result + (useUserInput?.hashCode() ?: 0)
    result = 31 * result + (if (selectAllInput) 1 else 0)
    result = 31 * result + (if (highlightAndSwapEnabled) 1 else 0)
    result = 31 * result + (if (isPickerSelectFirstFeatureAllowed) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "AutocompleteViewState(focusedType=$focusedType, points=$points, content=$content, canSwapDirections=$canSwapDirections, controlsState=$controlsState, useUserInput=$useUserInput, selectAllInput=$selectAllInput, highlightAndSwapEnabled=$highlightAndSwapEnabled, isPickerSelectFirstFeatureAllowed=$isPickerSelectFirstFeatureAllowed)"
  }
}
