/*
 * Drives home's self-help tab and the screens it opens, for breathing, the bowl, bubbles, drawing
 * and focus, with a user who has one track so that the launch opens home. setUp gives the two
 * sound resources fake durations, records every MediaPlayer made and pauses the choreographer, so
 * frames arrive only as idle moves the clock in 16 ms steps. It also makes Lottie load on the
 * calling thread, and tearDown puts Lottie's executor back. openHub and openTool reach a screen
 * through Host and then settle one more frame; stroke, pixel and imageRes read back the effect of
 * touches and drawing.
 */
package com.app.anxietytracker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieTask
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.model.User
import com.app.anxietytracker.ui.home.DetailsActivity
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.ui.home.fragments.TibatianBowlFragment
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executor

/** Jobs 21 to 26: the self-help hub and its five tools. */
@RunWith(RobolectricTestRunner::class)
class SelfHelpTest {

    /**
     * The Application of this test, against which sounds and strings are resolved.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Every MediaPlayer the app makes, in order. */
    private val players = mutableListOf<MediaPlayer>()

    /**
     * Kept so that tearDown can restore the static executor that setUp replaces.
     */
    private val lottieExecutor = LottieTask.EXECUTOR

    @Before
    fun setUp() {
        Host.reset()
        // With selectedTrackIds set, the start goes on to home rather than customize.
        val user = User(userId = "u1", selectedTrackIds = "1")
        Firebase.database.reference.child(Constant.USER_TABLE).child(user.userId).setValue(user)
        AppPreference.getInstance(app)!!.writeUser(user)
        // MediaPlayer.create(context, R.raw.x) opens this data source under Robolectric. Its player
        // schedules each loop twice, so the looping bowl lasts an hour, longer than any test plays.
        ShadowMediaPlayer.addMediaInfo(sound(R.raw.pop), ShadowMediaPlayer.MediaInfo(500, 0))
        ShadowMediaPlayer.addMediaInfo(sound(R.raw.tibetabbowl), ShadowMediaPlayer.MediaInfo(3_600_000, 0))
        // Kept in creation order, so players.single() and players.last() point to particular
        // creations.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        // Frames come only as the clock is moved on, so that an endless animation (the bowl's
        // pulse, Lottie's loops) cannot keep an idle of the main looper from ending.
        ShadowChoreographer.setPaused(true)
        // Lottie reads its animation on a thread pool; here on the calling thread.
        LottieTask.EXECUTOR = Executor { it.run() }
    }

    @After
    fun tearDown() {
        // Without this, later tests in the same JVM would keep loading Lottie on the test thread.
        LottieTask.EXECUTOR = lottieExecutor
    }

    /**
     * Used both as the key of the fake media info and to compare with a player's dataSource.
     */
    private fun sound(raw: Int) = DataSource.toDataSource("android.resource://${app.packageName}/$raw")

    /** Home for the signed-in user, then the self-help tab of the bottom bar. */
    private fun openHub(): Activity {
        // Home is started by its own intent, not through the launcher.
        val home = Host.follow(Host.start(Intent(app, HomeActivity::class.java)))
        // buttonSelfHarm is the self-help tab; follow then returns home if nothing else was
        // started.
        home.find<View>(R.id.buttonSelfHarm).performClick()
        return settle(Host.follow(home))
    }

    /** Taps the hub's tool named [label]; the screen it opens. */
    private fun openTool(home: Activity, label: Int): Activity {
        // Rows are matched by their shown label, so only rows that are laid out can be found.
        val tools = home.find<RecyclerView>(R.id.recyclerViewSelfHarm)
        (0 until tools.childCount).map { tools.getChildAt(it) }
            .first { it.find<TextView>(R.id.textViewBreath).text == app.getString(label) }
            .performClick()
        return settle(Host.follow(home))
    }

    /**
     * These find helpers fail the test at once when an id is missing.
     */
    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> android.app.Dialog.find(id: Int): T = findViewById<T>(id)!!

    /** Moves the clock on by [millis] a frame at a time, since frames are paused (see setUp). */
    private fun idle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // Whole 16 ms frames plus a shorter last step: 100 ms is six frames of 16 and one of 4,
        // and for 0 the loop runs no step.
        for (step in 0 until millis step FRAME) looper.idleFor(Duration.ofMillis(minOf(FRAME, millis - step)))
        // Runs whatever is due now without moving the clock.
        looper.idle()
    }

    /** With frames paused, what the last idle asked for (a layout, a commit) needs one more frame. */
    private fun settle(activity: Activity) = activity.also { idle(100) }

    private fun click(activity: Activity, id: Int) {
        activity.find<View>(id).performClick()
        settle(activity)
    }

    private fun text(activity: Activity, id: Int) = activity.find<TextView>(id).text.toString()

    /** The seed's quote for the day of [calendar]: quotes are indexed by day of month. */
    private fun quote(calendar: Calendar): String {
        // Read from the test classpath; the quotes array counts from 0, so day 1 of a month is
        // item 0.
        val seed = javaClass.classLoader!!.getResourceAsStream("firebase-seed.json")!!.reader().readText()
        return JSONObject(seed).getJSONArray(Constant.MINDFULL_QUOTES_TABLE)
            .getJSONObject(calendar.get(Calendar.DAY_OF_MONTH) - 1).getString("quoteText")
    }

    /** A finger moved over [view] from (x1, y1) to (x2, y2) in 100 ms. */
    private fun stroke(view: View, x1: Float, y1: Float, x2: Float, y2: Float) {
        // All three events share the down time t; their times are t, t + 50 and t + 100, at the
        // start, the midpoint and the end.
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            val event = MotionEvent.obtain(t, t + 50L * i, action, x1 + (x2 - x1) * i / 2, y1 + (y2 - y1) * i / 2, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        // Runs what the gesture posted without moving the clock.
        idle(0)
    }

    /**
     * The resource id Robolectric recorded for the drawable, to tell which image a view shows.
     */
    private fun imageRes(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun `the hub shows today's quote and the tools, the info dialog once, and show all the week's quotes`() {
        // Only this calendar's day of month, and that of the day before, are used.
        val today = Calendar.getInstance(Locale.ENGLISH)
        val home = openHub()
        assertTrue(Host.texts(home).containsAll(listOf(quote(today)) + listOf(
            R.string.lbl_pop_it, R.string.lbl_draw, R.string.lbl_focus, R.string.lbl_tibetien_bowl, R.string.lbl_breath
        ).map(app::getString)))
        // The info dialog opens by itself on the first visit to the hub.
        val info = ShadowDialog.getLatestDialog()
        assertTrue(info.isShowing)
        info.find<View>(R.id.buttonDialogInfoOk).performClick()
        idle(0)
        assertFalse(info.isShowing)

        // A second visit does not show it by itself; the info button does.
        val again = openHub()
        // Still one shown dialog in all: the second visit added none.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        click(again, R.id.buttonInfo)
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        click(again, R.id.textViewLblShowAll)
        val learning = Host.follow(again)
        val days = learning.find<RecyclerView>(R.id.recyclerViewLearning)
        // The learning list holds seven days, today and six before it.
        assertEquals(7, days.adapter!!.itemCount)
        // Yesterday may fall in the month before, and quote then reads that day's number, such as
        // the 31st.
        val yesterday = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
        val texts = Host.texts(learning)
        assertEquals(app.getString(R.string.lbl_learning), text(learning, R.id.toolbarTitle))
        // Today and Day Before label the first two rows.
        assertTrue(texts.containsAll(listOf("Today", quote(today), "Day Before", quote(yesterday))))
    }

    @Test
    fun `every third tool opened asks for a review, unless one was agreed to`() {
        val home = openHub()
        ShadowDialog.getLatestDialog().dismiss()
        // The count after the info dialog, used as the baseline for the review prompt.
        val shown = ShadowDialog.getShownDialogs().size
        // The first two openings add no dialog; the third adds the review prompt.
        repeat(2) { openTool(home, R.string.lbl_focus) }
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        openTool(home, R.string.lbl_focus)
        val review = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.enjoy_app), review.find<TextView>(android.R.id.message).text.toString())

        // The preference that marks a review as agreed to; with it set, three more openings add
        // nothing.
        AppPreference.getInstance(app)!!.writeString("write_review", "1")
        repeat(3) { openTool(home, R.string.lbl_focus) }
        // shown + 1 is only the one review prompt from before.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun `breathing runs the timer, the animation and the breathe in and out text, stops, resumes and ends the exercise`() {
        val breath = openTool(openHub(), R.string.lbl_breath)
        val animation = breath.find<LottieAnimationView>(R.id.animationView)
        assertEquals(app.getString(R.string.lbl_breath), text(breath, R.id.toolbarTitle))
        // The exercise lasts one minute.
        assertEquals("01:00", text(breath, R.id.textViewTimer))

        click(breath, R.id.buttonPlay)
        assertTrue(animation.isAnimating)
        assertEquals(app.getString(R.string.btn_stop_exercise), text(breath, R.id.buttonPlay))
        val breathe = breath.find<TextView>(R.id.textViewBreathe)
        assertEquals(View.VISIBLE, breathe.visibility)
        assertEquals(app.getString(R.string.label_breath_in), breathe.text.toString())
        // Read after the start and used as the base for the later counts.
        val start = seconds(breath)
        // Breathe in has turned to breathe out within 2.6 s.
        idle(2_600)
        assertEquals(app.getString(R.string.label_breath_out), breathe.text.toString())
        idle(17_400)
        // Twenty seconds of idling take 20 off the timer.
        assertEquals(start - 20, seconds(breath))

        click(breath, R.id.buttonPlay)
        assertFalse(animation.isAnimating)
        assertEquals(app.getString(R.string.btn_start_exercise), text(breath, R.id.buttonPlay))
        // While stopped, 10 s pass with no change to the timer, and the breathe text is hidden.
        idle(10_000)
        assertEquals(start - 20, seconds(breath))
        assertEquals(View.INVISIBLE, breathe.visibility)

        // It goes on from where it stopped, and closes the screen when the minute is over.
        click(breath, R.id.buttonPlay)
        assertTrue(animation.isAnimating)
        // With start 60, 40 seconds are left; 38 more leave 2, so the screen is not finishing yet,
        // and 4 more pass the end.
        idle((start - 22) * 1000L)
        assertFalse(breath.isFinishing)
        idle(4_000)
        assertTrue(breath.isFinishing)
    }

    /** The breathing timer's "mm:ss", in seconds. */
    private fun seconds(activity: Activity) =
        text(activity, R.id.textViewTimer).split(":").let { it[0].toLong() * 60 + it[1].toLong() }

    @Test
    fun `a swipe left plays the bowl and moves the top bowl, a swipe right stops them`() {
        val bowl = openTool(openHub(), R.string.lbl_tibetien_bowl)
        val area = bowl.find<View>(R.id.constraintLayout)
        val top = bowl.find<ImageView>(R.id.buttonBowlTop)
        val main = bowl.find<ImageView>(R.id.buttonBowl)
        // Both strokes run along the vertical middle of the area.
        val middle = area.height / 2f

        // A stroke from right to left across 60% of the width.
        stroke(area, area.width * 0.8f, middle, area.width * 0.2f, middle)
        val player = shadowOf(players.single())
        // The bowl's sound is the only player made, and it is set to loop.
        assertEquals(sound(R.raw.tibetabbowl), player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        assertTrue(players.single().isLooping)
        assertEquals(app.getString(R.string.lbl_swipe_right_to_stop_the_bowl), text(bowl, R.id.textViewTapStart))
        assertEquals(View.VISIBLE, top.visibility)
        assertEquals(R.drawable.ic_bowl_play, imageRes(main))
        idle(2_500)
        // After 2.5 s the top bowl sits 60 px left of the main bowl, and after 5 s it is back in
        // line, within 1 px.
        assertEquals(main.x - 60, top.x, 1f)
        idle(2_500)
        assertEquals(main.x, top.x, 1f)

        // A second swipe left while it plays changes nothing.
        stroke(area, area.width * 0.8f, middle, area.width * 0.2f, middle)
        // Still the one player: a playing bowl ignores a second start.
        assertEquals(1, players.size)

        stroke(area, area.width * 0.2f, middle, area.width * 0.8f, middle)
        // Stopping releases the player, which reaches END.
        assertEquals(ShadowMediaPlayer.State.END, player.state)
        assertEquals(app.getString(R.string.lbl_swipe_left_to_start_the_bowl), text(bowl, R.id.textViewTapStart))
        assertEquals(View.GONE, top.visibility)
        assertEquals(R.drawable.ic_bowl_main, imageRes(main))
    }

    @Test
    fun `the bowl left playing plays again when its screen comes back`() {
        // DetailsActivity hosts the bowl fragment named under Constant.PAGE; built here directly
        // so its lifecycle can be stepped by hand.
        val screen = Robolectric.buildActivity(
            DetailsActivity::class.java,
            Intent(app, DetailsActivity::class.java).putExtra(Constant.PAGE, TibatianBowlFragment::class.java)
        ).setup()
        val area = settle(screen.get()).find<View>(R.id.constraintLayout)
        stroke(area, area.width * 0.8f, area.height / 2f, area.width * 0.2f, area.height / 2f)
        // Leaving the screen releases the playing bowl.
        screen.pause().stop()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)

        // On return a new player is made and started, so the bowl plays again.
        screen.restart().resume()
        assertEquals(2, players.size)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.last()).state)
    }

    @Test
    fun `bubbles pop once with the pop sound and stay popped until the screen is left`() {
        val home = openHub()
        val popIt = openTool(home, R.string.lbl_pop_it)
        val sheet = popIt.find<RecyclerView>(R.id.recyclerView)
        // Forty bubbles on one sheet.
        assertEquals(40, sheet.adapter!!.itemCount)
        // Looked up through the view holder, so the position must be laid out, which is why the
        // loop below scrolls to each one first.
        fun bubble(position: Int) =
            sheet.findViewHolderForAdapterPosition(position)!!.itemView.find<ImageView>(R.id.imageView)

        bubble(0).performClick()
        assertEquals(R.drawable.ic_bubble_select, imageRes(bubble(0)))
        assertEquals(sound(R.raw.pop), shadowOf(players.single()).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.single()).state)
        // A popped bubble neither pops nor sounds again.
        bubble(0).performClick()
        assertEquals(1, players.size)

        // Every bubble popped, each with its sound; they stay popped, also when scrolled back to.
        for (position in 1 until 40) {
            sheet.scrollToPosition(position)
            settle(popIt)
            bubble(position).performClick()
        }
        // One pop player for each bubble.
        assertEquals(40, players.size)
        sheet.scrollToPosition(0)
        // The longer idle lets the scroll back to the top lay out the first rows again.
        idle(1_000)
        assertEquals(R.drawable.ic_bubble_select, imageRes(bubble(0)))
        assertEquals(R.drawable.ic_bubble_select, imageRes(bubble(1)))

        // Opening the tool again after finishing it shows unpopped bubbles, so popped bubbles do
        // not outlast the screen.
        popIt.finish()
        val next = openTool(home, R.string.lbl_pop_it)
        val nextSheet = next.find<RecyclerView>(R.id.recyclerView)
        val first = nextSheet.findViewHolderForAdapterPosition(0)!!.itemView.find<ImageView>(R.id.imageView)
        assertEquals(R.drawable.ic_bubble, imageRes(first))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `drawing takes pencil sizes, colours, the eraser, undo, redo and clear, and download saves it`() {
        val draw = openTool(openHub(), R.string.lbl_draw)
        val paper = draw.find<View>(R.id.drawingView)
        val (w, h) = paper.width.toFloat() to paper.height.toFloat()
        // Renders the whole view into a new bitmap on each call, so each read shows the latest
        // drawing.
        fun pixel(x: Float, y: Float) = Bitmap.createBitmap(paper.width, paper.height, Bitmap.Config.ARGB_8888)
            .also { paper.draw(Canvas(it)) }.getPixel(x.toInt(), y.toInt())
        // Offsets are in dp times density, so they hold at any screen density.
        val density = app.resources.displayMetrics.density

        // The middle pencil, in black.
        stroke(paper, w / 4, h / 4, w * 3 / 4, h / 4)
        // 2 dp below the line is inside the middle pencil's stroke, and 6 dp below is outside it.
        assertEquals(Color.BLACK, pixel(w / 2, h / 4 + 2 * density))
        assertEquals(Color.WHITE, pixel(w / 2, h / 4 + 6 * density))

        // The widest pencil, in the palette's next colour.
        click(draw, R.id.buttonPencil)
        assertEquals(View.VISIBLE, draw.find<View>(R.id.imageViewPencil5).visibility)
        click(draw, R.id.imageViewPencil5)
        // Choosing a size hides the size picker again.
        assertEquals(View.GONE, draw.find<View>(R.id.imageViewPencil5).visibility)
        click(draw, R.id.buttonColorPellete)
        stroke(paper, w / 4, h / 2, w * 3 / 4, h / 2)
        // The first entry of colorSet1; 6 dp off the line is inside the widest stroke.
        val green = app.resources.getIntArray(R.array.colorSet1)[0]
        assertEquals(green, pixel(w / 2, h / 2 + 6 * density))

        // The eraser wipes the black line; undo brings it back, redo wipes it again.
        click(draw, R.id.buttonEraser)
        stroke(paper, w / 4, h / 4, w * 3 / 4, h / 4)
        // The eraser paints white over the black line.
        assertEquals(Color.WHITE, pixel(w / 2, h / 4))
        click(draw, R.id.buttonUndo)
        assertEquals(Color.BLACK, pixel(w / 2, h / 4))
        click(draw, R.id.buttonRedo)
        assertEquals(Color.WHITE, pixel(w / 2, h / 4))
        click(draw, R.id.buttonClear)
        // Clear also wipes the wide coloured line.
        assertEquals(Color.WHITE, pixel(w / 2, h / 2))

        // The pencil keeps the last colour, as the green pixel in the saved file shows.
        click(draw, R.id.buttonPencil)
        stroke(paper, w / 4, h / 2, w * 3 / 4, h / 2)
        click(draw, R.id.buttonDownload)
        val message = ShadowToast.getTextOfLatestToast()
        // The toast gives the saved file's path after this prefix.
        assertTrue(message, message.startsWith("Drawing saved to "))
        val saved = File(message.removePrefix("Drawing saved to ")).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The saved image is as wide as the view, so pixel positions carry over.
        assertEquals(paper.width, saved.width)
        assertEquals(green, saved.getPixel((w / 2).toInt(), (h / 2).toInt()))
    }

    @Test
    fun `focus start plays the animation and stop ends it`() {
        val focus = openTool(openHub(), R.string.lbl_focus)
        val animation = focus.find<LottieAnimationView>(R.id.animationView)
        // Nothing plays before start.
        assertFalse(animation.isAnimating)
        click(focus, R.id.buttonStart)
        assertTrue(animation.isAnimating)
        assertEquals(app.getString(R.string.btn_stop_exercise), text(focus, R.id.buttonStart))
        idle(1_000)
        // After 1 s the animation has moved on from 0.
        assertNotEquals(0f, animation.progress)
        click(focus, R.id.buttonStart)
        assertFalse(animation.isAnimating)
        // Stopped, the button reads label_start, not the breathing screen's btn_start_exercise.
        assertEquals(app.getString(R.string.label_start), text(focus, R.id.buttonStart))
    }

    private companion object {
        /**
         * About one frame at 60 frames a second, in milliseconds.
         */
        const val FRAME = 16L
    }
}
