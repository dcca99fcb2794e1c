/*
 * Builds the two curve paths from the size the cache scope reports and hands them to
 * DrawBehindLambda. The draw step then only strokes them.
 */
package app.habits.ui

import dimens.Dimens
import draw.CacheDrawScope
import geometry.Size
import runtime.DrawBehindLambdaHolder

// Builds two curved stroke paths from the cached draw size and draws them behind the content.
class DrawWithCacheWaveLambda(@JvmField val `$color`: Float, @JvmField val `$brush`: Long, @JvmField val `$centerX`: Long) : Function1<CacheDrawScope, Any?> {

override operator fun invoke(p1: CacheDrawScope): Any? {
val cachedrawscope = p1
val path = Dimens.newPath()
// Both paths start at the bottom-left corner. For a 300×200 size, the first curve has its control
// point at (75, 50) and ends at about (194.7, 46.5).
path.moveTo(0.0F, Size.height(cachedrawscope.cacheParams.size()))
path.internalPath.quadTo(Size.width(cachedrawscope.cacheParams.size())/4F, Size.height(cachedrawscope.cacheParams.size())/4F, Size.width(cachedrawscope.cacheParams.size())-Size.width(cachedrawscope.cacheParams.size())/2.85F, 0.0F+Size.height(cachedrawscope.cacheParams.size())/4.3F)
val path2 = Dimens.newPath()
path2.moveTo(0.0F, Size.height(cachedrawscope.cacheParams.size()))
// Same start, with a lower and flatter curve. For 300×200, the control point is at (50, 111.1) and
// the curve ends at about (160.5, 105.3).
path2.internalPath.quadTo(Size.width(cachedrawscope.cacheParams.size())/6F, Size.height(cachedrawscope.cacheParams.size())/1.8F, Size.width(cachedrawscope.cacheParams.size())-Size.width(cachedrawscope.cacheParams.size())/2.15F, 0.0F+Size.height(cachedrawscope.cacheParams.size())/1.9F)
// $color goes into the $blurRadius slot, so it sets the stroke width. $brush colors the first path
// and $centerX colors the second.
val func = DrawBehindLambda(path, this.`$brush`, this.`$color`, path2, this.`$centerX`)
return cachedrawscope.onDrawBehind((DrawBehindLambdaHolder(2, func)))
}
}
