/*
 * Static helpers that read values from a context's theme and derive colors, gravity and keyboard
 * behavior for dialogs. Each resolve method obtains a one-attribute TypedArray from the theme,
 * reads index 0 with a default and recycles the array in a finally block. The color helpers build
 * on each other: getActionTextStateList uses resolveColor and adjustAlpha, getDisabledColor adds
 * isColorDark, and resolveActionTextColorStateList hands raw colors to getActionTextStateList.
 * gravityIndex and resolveGravityEnum share one 0, 1, 2 encoding of GravityEnum. The keyboard
 * helpers cast the DialogInterface to MaterialDialog and act only when the dialog has an input
 * field.
 */
package com.afollestad.materialdialogs.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtils {

    // Scales the alpha channel of a color by the given factor.
    public static int adjustAlpha(int color, float factor) {
        // Only alpha changes, and it is rounded. Example: alpha 255 with factor 0.4 gives 102, and
        // RGB stays the same.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    // Builds a state list whose disabled state is a faded version of the color (theme text color if 0).
    public static ColorStateList getActionTextStateList(Context context, int color) {
        // resolveColor defaults to 0, so if textColorPrimary is unset and color is 0, the list
        // holds 0 in both states, because adjustAlpha of 0 is still 0.
        int themeColor = resolveColor(context, android.R.attr.textColorPrimary);
        // A color of 0 is never used as-is; it is swapped for the theme color.
        if (color == 0) {
            color = themeColor;
        }
        // State sets are matched in order, so the empty set must stay last as the catch-all. The
        // first entry gets the color at 40% alpha.
        return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[0]}, new int[]{adjustAlpha(color, 0.4f), color});
    }

    /**
     * Reads a color resource through ContextCompat rather than from the theme, so colorRes must be
     * a color resource id.
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    // Hint color derived from the theme's primary text color.
    public static int getDisabledColor(Context context) {
        // Example: a black primary text color is dark, so the result is black at alpha round(255 *
        // 0.3) = 77.
        int themeColor = resolveColor(context, android.R.attr.textColorPrimary);
        // A dark theme color picks the first constant and a light one the second; either result is
        // set to 30% alpha.
        return adjustAlpha(isColorDark(themeColor) ? Color.BLACK : Color.WHITE, 0.3f);
    }

    // Maps a gravity to its attribute index.
    private static int gravityIndex(GravityEnum gravityEnum) {
        // CENTER maps to 1, END to 2, and anything else, including START or null, maps to 0. These
        // values must match the decoding in resolveGravityEnum.
        int index = 1;
        if (gravityEnum != GravityEnum.CENTER) {
            index = 2;
            // Reached only when the gravity is not CENTER; END falls through and keeps index 2.
            if (gravityEnum != GravityEnum.END) {
                return 0;
            }
        }
        return index;
    }

    // Hides the soft keyboard for a dialog with an input field.
    public static void hideKeyboard(DialogInterface dialogInterface, MaterialDialog.Builder builder) {
        // The cast throws ClassCastException unless the caller passes a MaterialDialog.
        MaterialDialog dialog = (MaterialDialog) dialogInterface;
        if (dialog.getInputField() != null) {
            // The input method service comes from the builder's context; a null service is skipped
            // below.
            InputMethodManager inputMethodManager = (InputMethodManager) builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                View currentFocus = dialog.getCurrentFocus();
                // With nothing focused, the dialog view's token is used. If there is still no
                // token, the keyboard is left alone.
                IBinder windowToken = currentFocus != null ? currentFocus.getWindowToken() : dialog.getView().getWindowToken();
                if (windowToken != null) {
                    // A flags value of 0 asks for a plain hide with no extra conditions.
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
    }

    // True when the color's luminance is low.
    public static boolean isColorDark(int color) {
        // The channels are held as doubles so that the weighted sum and the division below are
        // done in floating point.
        double red = Color.red(color);
        double green = Color.green(color);
        double blue = Color.blue(color);
        // Weighted luminance with a 0.5 cutoff. White gives 0, so false; black gives 1, so true.
        // Gray 128 gives about 0.498, so false; gray 127 gives about 0.502, so true.
        return 1.0d - (red * 0.299d + green * 0.587d + blue * 0.114d) / 255.0d >= 0.5d;
    }

    /**
     * A null or empty array returns false. equals is called on each element, so the elements must
     * be non-null.
     */
    public static <T> boolean isIn(T value, T[] values) {
        if (values == null || values.length == 0) {
            return false;
        }
        // Elements are matched with their own equals, so a null value is allowed and matches
        // nothing.
        for (T item : values) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }

    // Resolves a theme attribute to a color state list, falling back when it is not set.
    public static ColorStateList resolveActionTextColorStateList(Context context, int attr, ColorStateList fallback) {
        // The attribute array has one element, so index 0 below always refers to attr.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            TypedValue peekValue = obtainStyledAttributes.peekValue(0);
            if (peekValue == null) {
                return fallback;
            }
            // Types 28 to 31 are TypedValue's color-integer range, TYPE_FIRST_COLOR_INT to
            // TYPE_LAST_COLOR_INT. Any other type is read as a color state list resource.
            if (peekValue.type < TypedValue.TYPE_FIRST_COLOR_INT || peekValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
                // A null result is replaced by the fallback, so null comes back only when the
                // fallback is null.
                ColorStateList themed = obtainStyledAttributes.getColorStateList(0);
                return themed != null ? themed : fallback;
            }
            // A raw color gets the faded state list; a raw 0 becomes the theme color through
            // getActionTextStateList.
            return getActionTextStateList(context, peekValue.data);
        } finally {
            // The TypedArray is recycled on every return path, including the early fallback.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Unset attributes read as false.
     */
    public static boolean resolveBoolean(Context context, int attr) {
        return resolveBoolean(context, attr, false);
    }

    /**
     * getBoolean returns defaultValue when the theme does not define attr; the array is recycled
     * only after the value is read.
     */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return obtainStyledAttributes.getBoolean(0, defaultValue);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Unset attributes yield 0, which is transparent black; isColorDark ignores alpha, so it
     * treats that 0 as dark.
     */
    public static int resolveColor(Context context, int attr) {
        return resolveColor(context, attr, 0);
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // The default is returned when the theme does not define attr.
            return obtainStyledAttributes.getColor(0, defaultColor);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static int resolveDimension(Context context, int attr) {
        // Returns -1 when the attribute is not set.
        return resolveDimension(context, attr, -1);
    }

    /**
     * getDimensionPixelSize converts the theme dimension to whole pixels for the current display.
     */
    private static int resolveDimension(Context context, int attr, int defaultSize) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return obtainStyledAttributes.getDimensionPixelSize(0, defaultSize);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static Drawable resolveDrawable(Context context, int attr) {
        return resolveDrawable(context, attr, null);
    }

    /**
     * This overload is private, so only this class can pass a non-null fallback.
     */
    private static Drawable resolveDrawable(Context context, int attr, Drawable fallback) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            Drawable drawable = obtainStyledAttributes.getDrawable(0);
            // The fallback is used only when no drawable resolves. The short form passes null, so it can return
            // null.
            return (drawable != null || fallback == null) ? drawable : fallback;
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    // Resolves a gravity theme attribute.
    public static GravityEnum resolveGravityEnum(Context context, int attr, GravityEnum defaultGravity) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // The default goes through gravityIndex, so a null or START default, or any unknown stored value,
            // ends up as START.
            int index = obtainStyledAttributes.getInt(0, gravityIndex(defaultGravity));
            // Example: with END as the default and attr unset, getInt(0, 2) returns 2 and the
            // result is END; a stored 1 gives CENTER.
            if (index != 1) {
                return index != 2 ? GravityEnum.START : GravityEnum.END;
            }
            return GravityEnum.CENTER;
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static String resolveString(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed to the final value before its string is
        // read.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // Returns null when the attribute does not resolve to a string value.
        return (String) typedValue.string;
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        // View.setBackground only exists from API 16.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // setBackgroundDrawable is the pre-16 call that setBackground replaced.
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    // Focuses the dialog's input field and shows the soft keyboard.
    public static void showKeyboard(final DialogInterface dialogInterface, final MaterialDialog.Builder builder) {
        // This is the same cast as in hideKeyboard. The input field is checked here and fetched
        // again inside the runnable.
        final MaterialDialog dialog = (MaterialDialog) dialogInterface;
        if (dialog.getInputField() != null) {
            // Posted so that focus and the keyboard request run later on the UI thread, not inside
            // the caller.
            dialog.getInputField().post(new Runnable() {
                public void run() {
                    // Focus comes first, so the keyboard request targets the field that now holds
                    // focus.
                    dialog.getInputField().requestFocus();
                    // The service is looked up when the runnable runs, from the builder's context.
                    InputMethodManager inputMethodManager = (InputMethodManager) builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        // SHOW_IMPLICIT marks the request as implicit rather than forced by the
                        // user.
                        inputMethodManager.showSoftInput(dialog.getInputField(), InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
        }
    }
}
