/*
 * Picks a RecyclerView grid column count by dividing the screen width in dp by a minimum item
 * width.
 */
package id.jallanex.umkm.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setupAdaptiveGrid(context: Context, minItemDp: Int) {
    val dm = context.resources.displayMetrics
    // A 360 dp screen with a minimum of 150 gives 2 columns, and never fewer than 1.
    layoutManager = GridLayoutManager(context, maxOf(1, (dm.widthPixels / dm.density / minItemDp).toInt()))
}

@JvmName("setupAdaptiveGridOf") fun setupAdaptiveGrid(rv: RecyclerView, context: Context, minColumnDp: Int) = rv.setupAdaptiveGrid(context, minColumnDp)
