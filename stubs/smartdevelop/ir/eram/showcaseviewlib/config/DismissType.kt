// Stands in for smartdevelop.ir.eram.showcaseviewlib.config.DismissType of the showcase library
// GuideView, which no registry serves here. Written from HomeActivity and HomeFragment.
package smartdevelop.ir.eram.showcaseviewlib.config

/** Where a tap dismisses a GuideView. */
enum class DismissType {
    /** Anywhere outside the message box. */
    outside,

    /** Anywhere on the screen. */
    anywhere,

    /** On the target view only. */
    targetView
}
