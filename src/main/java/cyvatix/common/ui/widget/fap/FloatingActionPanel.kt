package cyvatix.common.ui.widget.fap

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of action buttons floating over a list.
 */
class FloatingActionPanel(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
