/*
 * Inflates a layout with no parent view, so the root's layout_ attributes are not applied until
 * the view is added to a parent.
 */
package com.dravadex.menfan.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public final class ViewUtils {
    private static Toast toast = null;

    public static View inflateView(Context context, int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }
    

}
