package com.cynonex.zhanggui.widget.dateWheel.listener;

import com.cynonex.zhanggui.widget.dateWheel.WheelView;

/**
 * Wheel changed listener interface. <br>
 * The onChanged() method is called whenever current wheel positions is changed:
 * <ul>
 * <li>New Wheel position is set</li>
 * <li>Wheel view is scrolled</li>
 * </ul>
 */
public interface OnWheelChangedListener {

    /**
     * Callback method to be invoked when current item changed
     * @param wheel Wheelview
     * @param oldValue Old value
     * @param newValue New value
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);

}
