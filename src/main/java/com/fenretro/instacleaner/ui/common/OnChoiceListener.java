/*
 * Receives a choice index; GifPurchaseView sends 0 for buy and 1 for cancel.
 */
package com.fenretro.instacleaner.ui.common;

public interface OnChoiceListener {
    void onChoice(int which);
}
