// Stands in for groupie's GroupieAdapter (com.xwray.groupie, not served here).
package com.xwray.groupie

open class GroupieAdapter : GroupAdapter<GroupieViewHolder>()
