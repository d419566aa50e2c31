/*
 * A Groupie item for one language row: it shows the name, a check mark for the current language
 * and a click that hands the row's locale to the caller. In diffing, rows count as the same
 * language when their LanguageInfo is equal, and they rebind only when the selected flag changes.
 */
package cyvatix.context.profile.feature.language.ui

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import cyvatix.context.profile.feature.language.R
import cyvatix.context.profile.feature.language.databinding.ItemLanguageBinding
import cyvatix.shared.locale.domain.entity.Locale

/**
 * A language by its name, checked when it is the current one.
 */
internal class LanguageItem(
    private val languageInfo: LanguageSelectorScreenState.LanguageInfo,
    private val onLanguageClicked: (Locale) -> Unit,
    private val isSelected: Boolean,
) : BindableItem<ItemLanguageBinding>() {

    override fun getLayout(): Int = R.layout.item_language

    override fun initializeViewBinding(view: View) = ItemLanguageBinding.bind(view)

    override fun bind(viewBinding: ItemLanguageBinding, position: Int) {
        viewBinding.root.text = languageInfo.name
        viewBinding.root.isChecked = isSelected
        viewBinding.root.setOnClickListener { onLanguageClicked(languageInfo.locale) }
    }

    override fun isSameAs(other: Item<*>): Boolean = other is LanguageItem && other.languageInfo == languageInfo

    /**
     * After isSameAs has matched, the name and locale are already equal, so only the check state
     * can differ.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is LanguageItem && other.isSelected == isSelected
}
