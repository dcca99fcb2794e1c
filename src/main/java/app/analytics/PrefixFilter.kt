package app.analytics

/** BelbeNia's name of the merged comparator (its kind 1 orders suggested habits). */
typealias PrefixFilter = ItemComparator
