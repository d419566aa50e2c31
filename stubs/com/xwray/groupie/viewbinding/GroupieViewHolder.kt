// Stands in for groupie-viewbinding's GroupieViewHolder (com.xwray.groupie.viewbinding, not served
// here): a holder of a view binding.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

class GroupieViewHolder<T : ViewBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)
