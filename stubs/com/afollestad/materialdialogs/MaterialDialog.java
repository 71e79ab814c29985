// Stand-in for Material Dialogs (served only for the old support library): a progress dialog with a
// title and a content text.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    private final LinearLayout view;

    MaterialDialog(Builder builder) {
        super(builder.context);
        view = new LinearLayout(builder.context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(48, 48, 48, 48);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setTextSize(20);
        view.addView(title);
        if (builder.progress) {
            view.addView(new ProgressBar(builder.context));
        }
        TextView content = new TextView(builder.context);
        content.setText(builder.content);
        view.addView(content);
        setContentView(view);
        setCancelable(builder.cancelable);
    }

    /** A progress dialog has no input field. */
    public EditText getInputField() {
        return null;
    }

    public View getView() {
        return view;
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private boolean progress;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        /** Shows a spinning progress bar. */
        public Builder progress(boolean indeterminate, int max) {
            // Both arguments are ignored here: a spinner is always added, whereas Material Dialogs
            // shows a horizontal bar up to max when indeterminate is false.
            progress = true;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
