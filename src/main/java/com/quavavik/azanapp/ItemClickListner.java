/*
 * It has a single method, so a lambda can serve as the listener.
 */
package com.quavavik.azanapp;

import android.view.View;

/**
 * Receives a tap on a row of the list with the row's adapter position.
 */
public interface ItemClickListner {
    void onClick(View v, int pos);
}
