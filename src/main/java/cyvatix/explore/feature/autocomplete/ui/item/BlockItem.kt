package cyvatix.explore.feature.autocomplete.ui.item

import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import cyvatix.explore.feature.autocomplete.ui.model.BlockPositionType

/**
 * A row of a block; [positionType] is set when the block is built.
 */
abstract class BlockItem<T : ViewBinding> : BindableItem<T>() {
    /**
     * A row that is never placed by a block keeps SINGLE.
     */
    var positionType: BlockPositionType = BlockPositionType.SINGLE
}
