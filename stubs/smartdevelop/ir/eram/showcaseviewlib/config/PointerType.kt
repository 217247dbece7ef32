// Stands in for smartdevelop.ir.eram.showcaseviewlib.config.PointerType of the showcase library
// GuideView, which no registry serves here. Written from HomeActivity and HomeFragment.
package smartdevelop.ir.eram.showcaseviewlib.config

/** How a GuideView marks its target view. */
enum class PointerType {
    /** A ring around the target. */
    circle,

    /** No mark; the target only shows through the dimmed overlay. */
    none
}
