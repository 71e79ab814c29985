// Stand-in for the ErrorView library (served only for the old support library): a title, a subtitle
// and a retry button, set from a Config.
package tr.xip.errorview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ErrorView extends LinearLayout {

    private final TextView title;
    private final TextView subtitle;
    private final Button retry;

    /**
     * This stub builds only a title, a subtitle and a retry button, and it ignores the custom XML
     * attributes in attrs. The library's ErrorView also shows an image and can take its texts from
     * those attributes.
     */
    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        title.setTextSize(20);
        subtitle = new TextView(context);
        retry = new Button(context);
        addView(title);
        addView(subtitle);
        addView(retry);
    }

    public void setConfig(Config config) {
        title.setText(config.title);
        subtitle.setText(config.subtitle);
        retry.setText(config.retryText != null ? config.retryText : "Retry");
        retry.setVisibility(config.retryVisible ? View.VISIBLE : View.GONE);
    }

    public void setOnRetryListener(final RetryListener listener) {
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRetry();
            }
        });
    }

    public interface RetryListener {

        void onRetry();
    }

    public static class Config {

        private String title;
        private String subtitle;
        private String retryText;
        private boolean retryVisible;

        public static Builder create() {
            return new Builder();
        }

        public static class Builder {

            private final Config config = new Config();

            public Builder title(String title) {
                config.title = title;
                return this;
            }

            public Builder subtitle(String subtitle) {
                config.subtitle = subtitle;
                return this;
            }

            public Builder retryText(String retryText) {
                config.retryText = retryText;
                return this;
            }

            public Builder retryVisible(boolean visible) {
                config.retryVisible = visible;
                return this;
            }

            public Config build() {
                return config;
            }
        }
    }
}
