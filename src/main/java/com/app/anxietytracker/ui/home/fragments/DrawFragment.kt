/*
 * Runs a drawing screen where one click handler turns twelve buttons into changes of drawingView's
 * brush size, brush colour and eraser state. initViewObject fills colors, then applies colour 0
 * and the default pencil; only after that does setListener route every button to onClick, which
 * picks a branch by comparing the clicked view with the binding's views. selectPencil, setColor
 * and setEraser each update drawingView and the matching button's selected state or tint together,
 * so the controls always show the brush in use. colorIndex is the shared cursor into colors that
 * the palette button moves. saveDrawing writes drawingView's bitmap to a new PNG file.
 */
package com.app.anxietytracker.ui.home.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.databinding.FragmentDrawBinding
import com.app.anxietytracker.extension.showMessage
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Free drawing. The pencil button opens the five pencil sizes, the palette button steps to the
 * next colour (black, then the colours of R.array.colorSet1), the eraser button toggles erasing,
 * and undo, redo and clear act on the strokes. Download saves the drawing as a PNG in the app's
 * pictures folder.
 */
class DrawFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentDrawBinding
    /**
     * Filled once in initViewObject. setColor and the palette branch of onClick read it, so both
     * need initViewObject to have run first.
     */
    private lateinit var colors: IntArray
    /**
     * Position in colors of the brush colour now in use. The palette branch wraps it with a
     * modulo, so it stays within 0 until colors.size.
     */
    private var colorIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the passed one, without
        // attaching to container; the framework adds the returned root.
        mBinding = FragmentDrawBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObject()
        setListener()
    }

    private fun initViewObject() {
        toolbar?.apply {
            showToolbar(true)
            showBackButton(true)
            showToolbarTitle(true)
            setToolbarTitle(R.string.lbl_draw, R.color.colorTextBlack)
            setToolBarIcon(R.drawable.bak_button) { requireActivity().finish() }
        }
        // Black is put in front so index 0 is black. For example, if colorSet1 holds 5 colours,
        // colors holds 6, indices 0..5.
        colors = intArrayOf(Color.BLACK) + resources.getIntArray(R.array.colorSet1)
        setColor(0)
        // DEFAULT_PENCIL is index 2, so the screen opens with the 8 dp brush. selectPencil also
        // turns erasing off and hides the size group.
        selectPencil(DEFAULT_PENCIL)
    }

    private fun setListener() = with(mBinding) {
        // Every view here goes to onClick. A new button needs both an entry here and a branch in
        // the when below.
        arrayOf(
            buttonPencil, buttonColorPellete, buttonEraser, buttonUndo, buttonRedo, buttonClear,
            buttonDownload, imageViewPencil1, imageViewPencil2, imageViewPencil3,
            imageViewPencil4, imageViewPencil5
        ).forEach { it.setOnClickListener(this@DrawFragment) }
    }

    override fun onClick(v: View?) {
        with(mBinding) {
            // A null view, or one not listed, matches no branch and does nothing.
            when (v) {
                buttonPencil -> {
                    setEraser(false)
                    // Pressing the pencil first leaves eraser mode, then shows or hides the five
                    // sizes.
                    if (groupPencil.visibility == View.VISIBLE) groupPencil.viewGone()
                    else groupPencil.viewVisible()
                }
                imageViewPencil1 -> selectPencil(0)
                imageViewPencil2 -> selectPencil(1)
                imageViewPencil3 -> selectPencil(2)
                imageViewPencil4 -> selectPencil(3)
                imageViewPencil5 -> selectPencil(4)
                buttonColorPellete -> {
                    setEraser(false)
                    // Wraps around at the end: with 6 colours, index 5 becomes (5 + 1) % 6 = 0,
                    // which is black again. Erasing is turned off first so the new colour is what
                    // gets drawn.
                    setColor((colorIndex + 1) % colors.size)
                }
                // Reads the button's selected state as the current mode, which setEraser keeps in
                // step with drawingView.
                buttonEraser -> setEraser(!buttonEraser.isSelected)
                buttonUndo -> drawingView.undo()
                buttonRedo -> drawingView.redo()
                buttonClear -> drawingView.clear()
                buttonDownload -> saveDrawing()
            }
        }
    }

    /** Brush width of pencil index 0..4 (PENCIL_SIZES_DP); also ends erasing and closes the sizes. */
    private fun selectPencil(index: Int) {
        // Converts dp to pixels with the screen density. For example, index 2 is 8 dp, which is 24
        // px at density 3. An index outside 0..4 throws ArrayIndexOutOfBoundsException.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, PENCIL_SIZES_DP[index], resources.displayMetrics
        )
        mBinding.drawingView.setBrushSize(size)
        with(mBinding) {
            // Only the chosen size's image is left selected.
            listOf(imageViewPencil1, imageViewPencil2, imageViewPencil3, imageViewPencil4, imageViewPencil5)
        }.forEachIndexed { i, pencil -> pencil.isSelected = i == index }
        setEraser(false)
        mBinding.groupPencil.viewGone()
    }

    /** The palette button is tinted with the colour in use. */
    private fun setColor(index: Int) {
        // Callers keep index inside colors' bounds.
        colorIndex = index
        mBinding.drawingView.setBrushColor(colors[index])
        mBinding.buttonColorPellete.setColorFilter(colors[index])
    }

    private fun setEraser(enabled: Boolean) {
        mBinding.drawingView.setEraser(enabled)
        // The eraser and pencil buttons are always selected opposite to each other.
        mBinding.buttonEraser.isSelected = enabled
        mBinding.buttonPencil.isSelected = !enabled
    }

    /** Writes the drawing to <external files>/Pictures (or <files>/Pictures) and says where. */
    private fun saveDrawing() {
        val context = requireContext()
        // getExternalFilesDir returns null when external storage is unavailable; the drawing then
        // goes to the internal files directory.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(context.filesDir, Environment.DIRECTORY_PICTURES)
        // The millisecond timestamp gives each save its own file name.
        val file = File(dir, "drawing_${System.currentTimeMillis()}.png")
        try {
            // mkdirs can fail. It is checked only when the folder is missing, and a failure is
            // turned into the IOException handled below.
            if (!dir.exists() && !dir.mkdirs()) throw IOException("Cannot create $dir")
            FileOutputStream(file).use {
                // compress reports an encoding failure by returning false, not by throwing.
                // Throwing here gives the same message as a write error.
                if (!mBinding.drawingView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)) {
                    throw IOException("PNG encoding failed")
                }
            }
            showMessage("Drawing saved to ${file.absolutePath}")
        } catch (e: IOException) {
            // Reached for any IOException, including one from opening the FileOutputStream; the
            // cause is not shown to the user.
            showMessage("Could not save the drawing")
        }
    }

    private companion object {
        /**
         * Index = pencil image number minus 1, so imageViewPencil1 is 2 dp.
         */
        val PENCIL_SIZES_DP = floatArrayOf(2f, 4f, 8f, 12f, 16f)
        const val DEFAULT_PENCIL = 2
    }
}
