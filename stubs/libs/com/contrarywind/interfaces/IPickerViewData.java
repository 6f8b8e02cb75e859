// Stand-in for WheelView (com.contrarywind, the wheel under Android-PickerView): an item that gives the text its
// wheel shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
