/*
 * Shows a yes/no alert dialog whose optional title and message come from the fragment arguments.
 * launch puts the strings into a Bundle, attaches a listener that wraps the caller's lambda, and
 * shows the fragment. onCreateDialog later reads those arguments back and builds the dialog.
 * Pressing yes calls the attached listener, or the hosting activity if no listener is set and the
 * activity implements OnConfirmDialogListener. Pressing no only dismisses the dialog.
 */
package com.lanlavex.w40k_warhammer_guide.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norsarix.w40k_warhammer_guide.R

class ConfirmDialogFragment : DialogFragment() {

    interface OnConfirmDialogListener {
        fun onConfirm()
    }

    /**
     * Only launch sets this. It stays null for any instance created another way, and the yes
     * button then falls back to the activity.
     */
    private var listener: OnConfirmDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(PARAM_TITLE)
        val message = arguments?.getString(PARAM_MESSAGE)

        val builder = AlertDialog.Builder(requireContext())
        // A null title or message is left off the dialog rather than shown as empty text.
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }

        builder
            .setPositiveButton(R.string.message_yes) { _, _ -> (listener ?: activity as? OnConfirmDialogListener)?.onConfirm() }
            .setNegativeButton(R.string.message_no) { _, _ -> }

        return builder.create()
    }

    companion object {
        private const val PARAM_TAG = "info_item"
        private const val PARAM_TITLE = "title"
        private const val PARAM_MESSAGE = "message"
        private const val PARAM_BUTTONS = "buttons"

        fun launch(
            activity: FragmentActivity,
            title: String?,
            message: String?,
            onConfirm: () -> Unit = {}
        ) {
            val bundle = Bundle().apply {
                putString(PARAM_TITLE, title)
                putString(PARAM_MESSAGE, message)
            }

            val fragment = ConfirmDialogFragment().apply {
                arguments = bundle
                listener = object : OnConfirmDialogListener {
                    override fun onConfirm() {
                         onConfirm.invoke()
                    }
                }
            }
            fragment.show(activity.supportFragmentManager, PARAM_TAG)
        }

    }
}
