/*
 * Decodes Base64 images into bitmaps and toggles view visibility. The toggles ignore null views,
 * skip setVisibility when the state already matches, and return the view.
 */
package com.galsanex.gongfudaiv2.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

public class ViewUtils {

    public static Bitmap decodeBase64Bitmap(String base64str) {
        byte[] decode = Base64.decode(base64str, Base64.DEFAULT);
        // BitmapFactory returns null when the decoded bytes are not an image it can read.
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * true hides the view with GONE, and false shows it with VISIBLE, so an INVISIBLE view also
     * becomes VISIBLE.
     */
    public static View setViewGone(View view, boolean overridedGone) {
        if (view != null) {
            if (overridedGone) {
                if (View.GONE != view.getVisibility()) {
                    view.setVisibility(View.GONE);
                }
            } else {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }

        return view;
    }

    /**
     * Works like setViewGone but hides with INVISIBLE, so the view keeps its layout space.
     */
    public static View setViewInvisible(View view, boolean overridedInvisible) {
        if (view != null) {
            if (overridedInvisible) {
                if (View.INVISIBLE != view.getVisibility()) {
                    view.setVisibility(View.INVISIBLE);
                }
            } else {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }

        return view;
    }
}
