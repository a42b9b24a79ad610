/*
 * Shows a dialog with a message and cancel and OK buttons that cannot be cancelled by back press
 * or outside touch, and passes each button click to a listener supplied by the caller. newInstance
 * stores the message both in a field and in the fragment arguments. onViewCreated prefers the
 * arguments copy, so the text survives recreation, but the listener is held only in a field and
 * does not.
 */
package com.pelridor.selnerex.ui.im.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelridor.selnerex.R;

public class ChargeDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set only by newInstance and never written to the arguments, so it is null once the system
     * recreates the fragment.
     */
    private ChargeButtonListener listener;

    TextView messageView;
    TextView cancelButton;
    TextView okButton;

    private String message;

    private static final String ARG_MESSAGE = "message";

    static ChargeDialogFragment newInstance(String message, ChargeButtonListener listener) {
        ChargeDialogFragment fragment = new ChargeDialogFragment();
        fragment.listener = listener;
        fragment.message = message;
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        // With cancelling off, the dialog closes only through the listener or the fallback dismiss
        // in onClick.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // With no listener (e.g. after recreation), a click just closes the dialog.
        if (listener != null) {
            listener.onButtonClick(v, this);
        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_ok_cancel_dialog, container, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        messageView = view.findViewById(R.id.message);
        messageView.setText(getArguments() != null ? getArguments().getString(ARG_MESSAGE) : message);
        cancelButton = view.findViewById(R.id.btn_cancel);
        okButton = view.findViewById(R.id.btn_ok);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Receives the clicked view, so one callback can tell the two buttons apart by id, and the
     * dialog itself, so it can dismiss it.
     */
    interface ChargeButtonListener {
        void onButtonClick(View v, ChargeDialogFragment dialogFragment);
    }
}
