/*
 * Shows a message with one confirm button in a dialog that ignores the back key, and tells a
 * ConfirmListener when confirm is tapped. onCreateView inflates the layout, and initViews fills
 * the @FieldAlias fields through ViewInjector before setting the texts. bindListeners and
 * unbindListeners attach and remove the click and key listeners as a pair.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class VpnTipsDialog extends BaseDialog implements View.OnClickListener {

    @FieldAlias("tv_message")
    private TextView messageView;

    @FieldAlias("btn_confirm")
    private Button confirmButton;

    private String message;
    private String confirmText;

    private ConfirmListener listener;

    public VpnTipsDialog(Context context, String message, String confirmText) {
        super(context);
        this.message = message;
        this.confirmText = confirmText;
    }

    private void initViews() {
        // Must run before the setText calls, which would otherwise hit unassigned fields.
        ViewInjector.getInstance(context).injectViews(view, this);

        messageView.setText(message);

        confirmButton.setText(confirmText);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        confirmButton.setOnClickListener(this);

        // Swallow the back key so the dialog cannot be dismissed with it.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void unbindListeners() {
        super.unbindListeners();
        // The null checks let this run even if the view or the dialog was never created.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(null);
        }

        if (getDialog() != null) {
            getDialog().setOnKeyListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until setConfirmListener is called. This method does not dismiss the
        // dialog on confirm.
        if (listener == null) {
            return;
        }

        if (view.getId() == confirmButton.getId()) {
            listener.onConfirm();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = ViewInjector.getInstance(context).inflateLayout("dialog_vpn_tips");
        initViews();
        return view;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
