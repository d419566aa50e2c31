/*
 * Binds a bullets feed item to its list layout. It sets the title and pushes one FeedBulletItem
 * per bullet into a Groupie adapter shown by a nested RecyclerView. A separate function adds
 * vertical spacing for that list.
 */
package context.trap.shared.feed.ui.groupie

import android.content.res.Resources

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.recycler.decoration.space.SpaceDecoration

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import context.trap.shared.feed.R
import context.trap.shared.feed.databinding.ItemFeedBulletsListBinding
import context.trap.shared.feed.domain.entity.FeedItem

fun ItemFeedBulletsListBinding.bind(item: FeedItem.Bullets, adapter: GroupAdapter<GroupieViewHolder>) {
    feedBulletsTitle.text = item.title

    adapter.update(
        item.bullets.map { bullet -> FeedBulletItem(bullet) }
    )

    with(feedBulletsRecycler) {
        // The adapter is attached only on the first bind. On a recycled view, later binds just
        // update the adapter's items instead of resetting the RecyclerView.
        if (this.adapter == null) {
            this.adapter = adapter
        }
    }
}

fun RecyclerView.addBulletListSpaceDecoration(resources: Resources) {
    addItemDecoration(
        SpaceDecoration {
            space {
                vertical = resources.getDimensionPixelSize(R.dimen.indent_xs)
            }
        }
    )
}
