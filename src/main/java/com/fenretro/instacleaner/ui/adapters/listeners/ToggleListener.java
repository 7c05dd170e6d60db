/*
 * Callback that carries a single on or off state from a toggle.
 */
package com.fenretro.instacleaner.ui.adapters.listeners;

public interface ToggleListener {

    void onToggle(boolean on);
}
