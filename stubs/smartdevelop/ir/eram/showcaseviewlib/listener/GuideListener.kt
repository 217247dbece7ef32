// Stands in for smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener of the showcase
// library GuideView, which no registry serves here. Written from HomeActivity and HomeFragment,
// which pass it as a lambda.
package smartdevelop.ir.eram.showcaseviewlib.listener

import android.view.View

fun interface GuideListener {
    /** Called once the guide has been removed; [view] is its target view. */
    fun onDismiss(view: View?)
}
